/*
 * Bundles, for a new sequence in the camera state machine, a suspending creation callback, the
 * tutorial flag and that flag's own suspending callback.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.SequenceUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal data class OnNewSequenceEffect(
    val onCreateSequence: suspend () -> Unit,
    val isTutorialSequenceShowed: Boolean,
    val onTutorialSequenceShowed: suspend () -> Unit
) : Effect<CameraUiState> {
    /**
     * Only this effect reaches the block; the state is ignored.
     */
    override fun execute(state: CameraUiState) = newSequenceBlock(this)

    override fun getDescription(state: CameraUiState) {}
}
