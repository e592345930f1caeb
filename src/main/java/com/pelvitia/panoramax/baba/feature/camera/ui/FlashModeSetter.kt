/*
 * Maps each of the four UI flash options onto the domain FlashMode of the same name and forwards
 * it to the view model's setPhotoFlashMode, suspending until that finishes.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui

import com.pelvitia.panoramax.baba.feature.camera.domain.model.FlashMode
import com.pelvitia.panoramax.baba.feature.camera.ui.model.FlashModeUiModel

/**
 * Encapsule l'action de sauvegarder le mode flash choisi dans le datastore.
 */
class FlashModeSetter(private val viewModel: CameraViewModel) {
    suspend operator fun invoke(model : FlashModeUiModel) {
        viewModel.setPhotoFlashMode.invoke(
            when(model) {
                FlashModeUiModel.OFF -> FlashMode.OFF
                FlashModeUiModel.ON -> FlashMode.ON
                FlashModeUiModel.AUTO -> FlashMode.AUTO
                FlashModeUiModel.ALWAYS -> FlashMode.ALWAYS
            }
        )
    }
}
