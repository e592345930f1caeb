package com.pelvitia.panoramax.baba.feature.sequence.detail.ui;

/**
 * State of the full-screen overlay: either the photos are shown at an index,
 * or the overlay is closed.
 */
public interface FullScreenOverlayState {
}
