/*
 * Carries a manually chosen latitude and longitude into the camera state machine.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import android.os.SystemClock

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal data class OnManualPhotoLocationChangedEffect(
    val latitude: Double,
    val longitude: Double
) : Effect<CameraUiState> {
    /**
     * Forwards the current state along with this effect; the coordinates are plain Doubles and are
     * not range-checked here.
     */
    override fun execute(state: CameraUiState) = manualPhotoLocationChangedBlock(this, state)

    override fun getDescription(state: CameraUiState) {}
}
