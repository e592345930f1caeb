/*
 * Groups three ImageDto entries, hd, sd and thumb, serialized together as one JSON object.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.Serializable

/**
 * Every key is required, since none has a default, so a missing key fails decoding.
 */
@Serializable
data class AssetsDto(
    val hd: ImageDto,
    val sd: ImageDto,
    val thumb: ImageDto
)
