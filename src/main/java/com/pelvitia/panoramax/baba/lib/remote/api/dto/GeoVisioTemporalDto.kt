package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * STAC temporal extent: a list of [start, end] pairs, either end may be null.
 */
@Serializable
data class GeoVisioTemporalDto(
    val interval: List<List<Instant?>>,
)
