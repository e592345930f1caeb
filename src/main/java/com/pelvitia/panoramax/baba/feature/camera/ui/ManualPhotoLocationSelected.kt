/*
 * Holds a manually picked coordinate and sends it to the camera state machine as an
 * OnManualPhotoLocationChangedEffect when invoked.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui

import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect.OnManualPhotoLocationChangedEffect

class ManualPhotoLocationSelected(
    private val viewModel: CameraViewModel,
    private val latitude: Double,
    private val longitude: Double
) {
    suspend operator fun invoke() {
        // Latitude comes before longitude and both are passed on unchanged.
        viewModel.stateMachine.send(
            OnManualPhotoLocationChangedEffect(
                latitude,
                longitude
            )
        )
    }
}
