package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.FlashModeUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal data class OnPhotoFlashModeReceivedEffect(val flashMode: FlashModeUiModel) : Effect<CameraUiState> {
    override fun execute(state: CameraUiState): Flow<*> = flow {
        // Emits a page event, not a reducer: the UI model is converted to its domain form and no
        // state is changed here.
        emit(PageEvent.FlashChanged(FlashModeUiModel.toFlashModeDomainModel(flashMode)))
    }

    override fun getDescription(state: CameraUiState) {}
}
