/*
 * Domain view of a sequence mapped from the shared sequence API.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.model

data class Sequence(
    val id: String,
    val totalPhotos: Int,
    val lastPhotoThumbUri: String?,
    val isUserOwner: Boolean
)
