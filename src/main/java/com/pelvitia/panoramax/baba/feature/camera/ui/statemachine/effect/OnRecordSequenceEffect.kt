package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal data class OnRecordSequenceEffect(
    val isMissingLocationEnabled: Boolean,
    val isLowBrightnessEnabled: Boolean,
    val takePhoto: (Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit,
    val isTutorialLowBrightnessShowed: Boolean,
    val onTutorialLowBrightnessShowed: () -> Unit,
) : Effect<CameraUiState> {
    /**
     * Preferences are read from the state passed to execute, and the callback captures that same
     * state, so a preference change after this point does not reach takePhoto.
     */
    override fun execute(state: CameraUiState): Flow<*> = flow {
        emit(
            PageEvent.TakePhoto(
                isFullMegapixel = state.preferences.isFullMegapixel,
                isOnlineMode = state.preferences.isOnlineMode,
                isFlashEnabled = state.preferences.isFlashEnabled,
                isLowBrightnessEnabled = isLowBrightnessEnabled,
                isAutomaticBlurEnabled = state.preferences.isAutomaticBlurEnabled,
                callback = {
                    takePhoto(
                        isMissingLocationEnabled,
                        isLowBrightnessEnabled,
                        it.isNameDateAndBarcodeSaved,
                        state.preferences.isOnlineMode,
                        state.preferences.isSaveCameraSensorEnabled
                    )
                })
        )
    }

    override fun getDescription(state: CameraUiState) {}
}
