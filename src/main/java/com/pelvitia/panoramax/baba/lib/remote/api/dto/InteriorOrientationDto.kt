/*
 * Holds the field of view read from the field_of_view key; an absent key decodes as 0.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InteriorOrientationDto(
    @SerialName("field_of_view")
    val fieldOfView: Int = 0
)
