/*
 * A map state-machine effect that ignores the state it is given and, each time its flow is
 * collected, emits one batch with a single action that clears the selected photo.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import kotlinx.coroutines.flow.flow
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdatePhotoSelectedAction

data object OnCloseSequenceDetailClickEffect : Effect<MapUiState> {
    /**
     * No description is produced for any state.
     */
    override fun getDescription(state: MapUiState) = null
    /**
     * Closes the photo viewer by clearing the selected photo.
     */
    override fun execute(state: MapUiState) = flow {
        emit(listOf(UpdatePhotoSelectedAction(null)))
    }
}
