/*
 * Reports the photo's owner flag and sequence id to the caller, then half-expands the sheet. It
 * must run in a coroutine.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.component

import com.pelvitia.panoramax.baba.core.ui.component.bottomsheet.StickyBottomSheetState
import com.pelvitia.panoramax.baba.feature.map.ui.model.PhotoUiModel

internal suspend fun openPhotoSequence(
    photo: PhotoUiModel,
    onOpenSequence: (Boolean, String) -> Unit,
    state: StickyBottomSheetState,
) {
    onOpenSequence(photo.isUserOwner, photo.sequenceId)
    state.halfExpand()
}
