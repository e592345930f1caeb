/*
 * Pairs a confirmed map style with a suspending mapStyleChanged callback as a camera state machine
 * effect.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.MapStyleUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Unlike the internal effects beside it, this class is public, so code outside the module can
 * construct it.
 */
data class OnMapStyleChangedConfirmEffect(
    val mapStyle: MapStyleUiModel,
    val mapStyleChanged: suspend () -> Unit
) : Effect<CameraUiState> {
    override fun execute(state: CameraUiState) = mapStyleChangedConfirmBlock(this)

    override fun getDescription(state: CameraUiState) {}
}
