/*
 * Applies a new user location to the camera state by emitting a single UpdatePhotoLocationAction.
 * When the current photo location is manual, the flow emits nothing and the state keeps the manual
 * placement.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.ManualPhotoLocationUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.PhotoLocationUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action.UpdatePhotoLocationAction
import kotlinx.coroutines.flow.flow

/**
 * As a data class, two effects holding equal locations compare equal.
 */
data class OnUserLocationChangedEffect(
    val userLocation: PhotoLocationUiModel,
) : Effect<CameraUiState> {
    override fun getDescription(state: CameraUiState): String? = null

    override fun execute(state: CameraUiState) =
        flow {
            // A manually placed location is kept until the next photo
            if (state.photoLocation !is ManualPhotoLocationUiModel) {
                emit(listOf(UpdatePhotoLocationAction(userLocation)))
            }
        }
}
