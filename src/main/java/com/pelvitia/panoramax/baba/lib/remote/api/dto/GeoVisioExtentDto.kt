/*
 * Deserializes an extent; temporal has no default, so input lacking it fails.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class GeoVisioExtentDto(
    val temporal :GeoVisioTemporalDto
)
