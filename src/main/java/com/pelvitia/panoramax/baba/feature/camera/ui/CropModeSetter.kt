/*
 * Converts the crop type picked in the UI into the domain CropMode and passes it to the view
 * model's setPhotoCropMode action, suspending until that call returns.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui

import com.pelvitia.panoramax.baba.feature.camera.domain.model.CropMode
import com.pelvitia.panoramax.baba.feature.camera.ui.model.CropModeUiModel

class CropModeSetter(private val viewModel: CameraViewModel) {
    suspend operator fun invoke(type : CropModeUiModel.Type) {
        viewModel.setPhotoCropMode.invoke(
            when(type) {
                CropModeUiModel.Type.FULL -> CropMode.FULL
                CropModeUiModel.Type.WIDE -> CropMode.WIDE
                CropModeUiModel.Type.STANDARD -> CropMode.STANDARD
            }
        )
    }
}
