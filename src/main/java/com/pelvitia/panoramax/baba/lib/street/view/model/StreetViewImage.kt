/*
 * Pairs an image URI with a flag for 360 display.
 */
package com.pelvitia.panoramax.baba.lib.street.view.model

data class StreetViewImage(
    val uri: String,
    val is360: Boolean
)
