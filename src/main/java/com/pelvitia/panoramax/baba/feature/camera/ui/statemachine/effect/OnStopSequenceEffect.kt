/*
 * Calls the supplied stop-recording callback when the flow is collected; it emits nothing, so this
 * effect itself changes no state.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import kotlinx.coroutines.flow.flow

class OnStopSequenceEffect(
    val stopRecording: () -> Unit,
) : Effect<CameraUiState> {
    override fun getDescription(state: CameraUiState): String? = null

    override fun execute(state: CameraUiState) =
        flow<Nothing> {
            stopRecording()
        }
}
