/*
 * Serializable upload-set input holding a title, an estimated file count, and no_deduplication and
 * no_split flags that both default to true.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GeoVisioUploadSetInputDto(
    val title: String,
    @SerialName("estimated_nb_files") val estimatedNbFiles: Int,
    @SerialName("no_deduplication") val noDeduplication: Boolean = true,
    @SerialName("no_split") val noSplit: Boolean = true
)
