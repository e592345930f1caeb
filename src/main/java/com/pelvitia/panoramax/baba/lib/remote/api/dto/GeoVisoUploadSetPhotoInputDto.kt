/*
 * Pairs an upload set id, keyed upload_set_id in JSON, with an integer position.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GeoVisoUploadSetPhotoInputDto(
    @SerialName("upload_set_id") val uploadSetId: String,
    val position: Int
)
