/*
 * Summarises a photo sequence: its photo count, id, latest thumbnail and whether the user owns it.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.model

data class SequenceUiModel(
    val totalPhotos: Int,
    val id: String,
    val lastPhotoThumbUri: String?,
    val isUserOwner: Boolean
) {
    // Hash and text start with the id, ahead of the constructor order
    override fun hashCode(): Int {
        // Equality is still the generated one over these same four properties, so equal models
        // keep equal hashes.
        var result = id.hashCode()
        result = 31 * result + totalPhotos
        result = 31 * result + (lastPhotoThumbUri?.hashCode() ?: 0)
        // A null thumbnail adds 0, and a Boolean hashes to 1231 when true and 1237 when false.
        return 31 * result + isUserOwner.hashCode()
    }

    override fun toString(): String =
        "SequenceUiModel(id=$id, totalPhotos=$totalPhotos, lastPhotoThumbUri=$lastPhotoThumbUri, isUserOwner=$isUserOwner)"
}
