package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdatePhotoSelectedAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Effect that resolves the currently selected photo (by [photoId]) from the in-memory
 * [MapUiState.sequenceDetail] and updates the state machine.
 *
 * Emits [UpdatePhotoSelectedAction] when the photo is found. If the photo does not belong to the
 * currently loaded sequence detail the action is silently dropped.
 */
data class OnPhotoSelectionEffect(private val photoId: String) : MapEffect {
    override fun execute(state: MapUiState): Flow<List<Action<MapUiState>>> = flow {
        // Searches only the state passed in. A null detail, null photo list or unknown id ends the
        // flow with nothing emitted, so no action runs.
        val photo = state.sequenceDetail?.photos?.firstOrNull { it.id == photoId } ?: return@flow
        emit(listOf(UpdatePhotoSelectedAction(photo = photo)))
    }
}
