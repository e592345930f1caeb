/*
 * Reducer action setting the camera UI state's photo location, keeping every other field.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.PhotoLocationUiModel

/**
 * Data class, so two actions with equal locations compare equal.
 */
data class UpdatePhotoLocationAction(
    val photoLocation: PhotoLocationUiModel,
) : CameraAction {
    override fun reduce(state: CameraUiState): CameraUiState {
        return state.copy(photoLocation = photoLocation)
    }
}
