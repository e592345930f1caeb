/*
 * Minimal photo value whose location, unlike Photo's, cannot be null.
 */
package com.pelvitia.panoramax.baba.feature.map.domain.model

data class PinPhoto(
    val id: String,
    val direction: Float,
    val location: LatLng,
)
