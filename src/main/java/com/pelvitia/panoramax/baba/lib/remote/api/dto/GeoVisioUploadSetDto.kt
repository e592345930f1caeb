/*
 * Kotlinx-serializable record pairing a required string id with a required string title.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class GeoVisioUploadSetDto(
    val id: String,
    val title: String,
)
