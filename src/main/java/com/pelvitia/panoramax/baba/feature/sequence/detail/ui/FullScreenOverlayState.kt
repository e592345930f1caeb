/*
 * The full-screen viewer is either closed or open on one photo index.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui

sealed interface FullScreenOverlayState {
    data object Closed : FullScreenOverlayState

    /** The full-screen viewer, open on the photo at [index]. */
    data class Photos(val index: Int) : FullScreenOverlayState
}
