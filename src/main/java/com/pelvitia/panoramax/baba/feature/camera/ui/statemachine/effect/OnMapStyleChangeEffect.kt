package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal data object OnMapStyleChangeEffect : Effect<CameraUiState> {
    override fun execute(state: CameraUiState): Flow<*> = flow<CameraUiState.() -> CameraUiState> {
        emit {
            // This effect only raises the alert; cancel and retry hand the choice to dismissAlert
            // and askUserMapStyleChanged, and no style is changed here.
            copy(
            currentAlert = Alert.MapStyleChanged(
                description = R.string.alert_style_map_description,
                cancel = ::dismissAlert,
                retry = ::askUserMapStyleChanged
                )
            )
        }
    }

    override fun getDescription(state: CameraUiState) {}
}
