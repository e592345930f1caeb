package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.Serializable

/**
 * Interval entries stay raw strings; no list length or date format is enforced.
 */
@Serializable
internal data class GeoVisioTemporalDto(
    val interval: List<String>,
)
