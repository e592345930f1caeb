/*
 * Maps a volume key press to one camera command, chosen from the current state and run through the
 * supplied callbacks; the flow emits no actions.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.SequenceUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.isRecordSequenceEnable
import com.pelvitia.panoramax.baba.feature.camera.ui.model.isTakePhotoEnable
import com.pelvitia.panoramax.baba.feature.camera.ui.model.sequenceState
import kotlinx.coroutines.flow.flow

data class OnVolumeClickedEffect(
    val onTakePhoto: () -> Unit,
    val onRecordSequence: () -> Unit,
    val onStopSequence: () -> Unit,
) : Effect<CameraUiState> {
    override fun getDescription(state: CameraUiState): String? = null

    override fun execute(state: CameraUiState) =
        flow<Nothing> {
            // Branch order sets priority: a sequence in progress is always stopped first, and a
            // photo is taken only when recording a sequence is not enabled. If no condition holds,
            // nothing happens.
            when {
                state.sequenceState is SequenceUiState.InProgress -> onStopSequence.invoke()
                state.isRecordSequenceEnable -> onRecordSequence.invoke()
                state.isTakePhotoEnable -> onTakePhoto.invoke()
            }
        }
}
