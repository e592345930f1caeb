package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.Serializable

/**
 * Both levels of nesting are taken as given, and a missing coordinates key fails decoding.
 */
@Serializable
internal data class GeometryDto(
    val coordinates: List<List<Double>>
)
