/*
 * Stores a hand-placed coordinate and heading, keeping the user's own location beside it.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.model

data class ManualPhotoLocationUiModel(
    val latitude: Double,
    val longitude: Double,
    val userLocation: PhotoLocationUiModel,
    val direction: Float
) : PhotoLocationUiModel
