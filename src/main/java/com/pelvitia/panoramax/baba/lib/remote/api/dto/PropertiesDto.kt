/*
 * Decodes the creation time, view azimuth and interior orientation from renamed JSON keys; only
 * view:azimuth may be absent, and it then defaults to 0.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PropertiesDto(
    @SerialName("datetimetz")
    val created: Instant,
    @SerialName("view:azimuth") val viewAzimuth: Float = 0f,
    @SerialName("pers:interior_orientation")
    val interiorOrientation: InteriorOrientationDto
)
