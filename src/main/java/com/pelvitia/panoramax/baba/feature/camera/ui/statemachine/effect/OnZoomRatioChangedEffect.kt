/*
 * Wraps a zoom-ratio change as a state-machine effect: collecting its flow passes the stored ratio
 * to the suspend callback, then completes.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

data class OnZoomRatioChangedEffect(
    val zoomRatio: Float,
    val onZoomRatioChanged: suspend (Float) -> Unit
) : Effect<CameraUiState> {

    // Notifies the zoom change when the flow is collected; emits nothing.
    override fun execute(state: CameraUiState): Flow<Nothing> = flow {
        onZoomRatioChanged(zoomRatio)
    }

    /**
     * Empty body, so this effect produces no description.
     */
    override fun getDescription(state: CameraUiState) {
    }
}
