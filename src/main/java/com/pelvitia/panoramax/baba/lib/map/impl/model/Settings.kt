package com.pelvitia.panoramax.baba.lib.map.impl.model

/**
 * Gestures and ornaments of the map, all on by default.
 */
data class Settings(
    val isScrollGesturesEnabled: Boolean = true,
    val isRotateGesturesEnabled: Boolean = true,
    val isTiltGesturesEnabled: Boolean = true,
    val isZoomGesturesEnabled: Boolean = true,
    val isDoubleTapGesturesEnabled: Boolean = true,
    val isQuickZoomGesturesEnabled: Boolean = true,
    val isCompassEnabled: Boolean = true,
    val isLogoEnabled: Boolean = true,
    val isAttributionEnabled: Boolean = true,
)
