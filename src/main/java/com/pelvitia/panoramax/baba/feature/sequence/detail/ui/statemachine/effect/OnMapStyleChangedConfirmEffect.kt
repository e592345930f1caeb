/*
 * Holds the picked MapStyleUiModel and the MapStyleChangedAction callback, and on execute passes
 * only itself to mapStyleChangedConfirmFlow.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.MapStyleChangedAction
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.MapStyleUiModel

data class OnMapStyleChangedConfirmEffect(
    val mapStyle: MapStyleUiModel,
    val mapStyleChanged: MapStyleChangedAction
): Effect<SequenceDetailUiState> {
    /**
     * The state parameter is not forwarded, so the flow works solely from mapStyle and
     * mapStyleChanged and cannot see the current SequenceDetailUiState.
     */
    override fun execute(state: SequenceDetailUiState) = mapStyleChangedConfirmFlow(this)

    override fun getDescription(state: SequenceDetailUiState) {
        // Nothing
    }
}
