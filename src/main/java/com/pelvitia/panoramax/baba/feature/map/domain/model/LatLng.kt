package com.pelvitia.panoramax.baba.feature.map.domain.model

/**
 * A point on the map, in decimal degrees.
 */
data class LatLng(
    val latitude: Double,
    val longitude: Double,
)
