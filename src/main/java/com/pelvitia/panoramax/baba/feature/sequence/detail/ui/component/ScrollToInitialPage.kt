package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import androidx.compose.foundation.pager.PagerState

/** Jumps the pager to [initialPage], but only when [isVisible] is true. */
suspend fun scrollToInitialPage(
        isVisible: Boolean,
        pagerState: PagerState,
        initialPage: Int,
    ) {
            // When not visible, the pager stays on its current page.
            if (!isVisible) return
            // scrollToPage jumps without animation.
            pagerState.scrollToPage(initialPage)
        }
