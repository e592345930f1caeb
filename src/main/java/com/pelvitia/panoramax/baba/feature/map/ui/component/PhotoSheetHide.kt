/*
 * Hides the photo bottom sheet through its state. It suspends, so callers need a coroutine.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.component

import com.pelvitia.panoramax.baba.core.ui.component.bottomsheet.StickyBottomSheetState

internal suspend fun hidePhotoSheet(state: StickyBottomSheetState) {
    state.hide()
}
