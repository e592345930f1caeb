/*
 * Passes the picked items unchanged, null elements included, to the injected onUploadFile
 * callback. The flow emits no actions, so state is untouched, and the callback runs only when the
 * flow is collected.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

data class OnPhotoPickedEffect(
    val uris: List<Any?>,
    val onUploadFile: (List<Any?>) -> Unit,
) : Effect<SequencesUiState> {
    override fun getDescription(state: SequencesUiState) = Unit

    override fun execute(state: SequencesUiState): Flow<List<Action<SequencesUiState>>> =
        flow {
            onUploadFile(uris)
        }
}
