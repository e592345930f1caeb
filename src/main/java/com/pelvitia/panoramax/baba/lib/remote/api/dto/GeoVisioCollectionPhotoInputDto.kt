/*
 * Serializable input tying a photo to a collection by id and integer position.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class GeoVisioCollectionPhotoInputDto(
    val collectionId: String,
    val position: Int,
)
