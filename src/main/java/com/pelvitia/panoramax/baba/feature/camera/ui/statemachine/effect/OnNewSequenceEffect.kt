package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.SequenceUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal data class OnNewSequenceEffect(
    val onCreateSequence: (String) -> Unit,
    val isTutorialSequenceShowed: Boolean,
    val onTutorialSequenceShowed: () -> Unit
) : Effect<CameraUiState> {
    override fun execute(state: CameraUiState): Flow<*> = flow<CameraUiState.() -> CameraUiState> {
        emit {
            copy(
                sequenceScreen = SequenceScreen(
                    sequence = SequenceUiModel.buildNew(),
                    onCreateSequence = { name ->
                        onCreateSequence(name)
                        dismissAlert()
                    },
                    onDismiss = ::dismissAlert,
                ),
                onTutorialSequenceShowed = onTutorialSequenceShowed,
                currentTutorialState = CurrentTutorialState.Sequence(isAlreadyShowed = isTutorialSequenceShowed)
            )
        }
    }

    override fun getDescription(state: CameraUiState) {}
}
