package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.Serializable

/**
 * A GeoJSON point, [longitude, latitude]; a missing coordinates key fails decoding.
 */
@Serializable
data class GeometryDto(
    val coordinates: List<Double>
)
