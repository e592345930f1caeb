/*
 * Data-free singleton effect; execute calls gpsNotEnableAirplaneModeBlock with no arguments and
 * never reads the state.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

import kotlinx.coroutines.flow.Flow

/**
 * Single shared instance, so any two references compare equal.
 */
data object OnGpsNotEnableAirplaneModeEffect : Effect<CameraUiState> {
    override fun execute(state: CameraUiState) = gpsNotEnableAirplaneModeBlock()

    override fun getDescription(state: CameraUiState) = Unit
}
