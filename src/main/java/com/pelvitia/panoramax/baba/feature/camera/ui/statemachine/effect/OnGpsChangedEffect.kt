/*
 * Effect carrying whether GPS is enabled; execute passes it to gpsChangedBlock, leaving the state
 * argument unused.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

import kotlinx.coroutines.flow.Flow

/**
 * Data class, so effects with equal flags compare equal.
 */
data class OnGpsChangedEffect(
    val isEnabled: Boolean,
) : Effect<CameraUiState> {
    override fun execute(state: CameraUiState) = gpsChangedBlock(this)

    override fun getDescription(state: CameraUiState) = Unit
}
