/*
 * Forwards a tap on the current sequence to the supplied callback, passing that sequence's id; the
 * flow never emits any actions.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import kotlinx.coroutines.flow.flow

data class OnSequenceClickEffect(
    val onSequenceClick: (sequenceId: String) -> Unit,
) : Effect<CameraUiState> {
    override fun getDescription(state: CameraUiState): String? = null

    override fun execute(state: CameraUiState) =
        flow<Nothing> {
            // Without a last current sequence or its id, the callback is not called.
            state.lastCurrentSequence?.id?.let { id ->
                onSequenceClick(id)
            }
        }
}
