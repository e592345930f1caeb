package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal data object OnLocationPermissionFailureEffect : Effect<CameraUiState> {
    override fun execute(state: CameraUiState): Flow<*> = flow<CameraUiState.() -> CameraUiState> {
        emit {
            // currentAlert holds a single alert, so this replaces whatever alert was set before
            // the permission failure.
            copy(currentAlert = Alert.MissingLocationPermissions)
        }
    }

    override fun getDescription(state: CameraUiState) {}
}
