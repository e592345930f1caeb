package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.MapAction
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdateSequenceDetailAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Effect triggered when the user dismisses the photo detail.
 *
 * Clears the sequence detail held in [MapUiState].
 */
data object OnClosePhotoDetailClickEffect : MapEffect {
    override fun execute(state: MapUiState): Flow<List<MapAction>> = flow {
        // Emits once and ignores the state, so the detail is cleared even when none is loaded.
        emit(listOf(UpdateSequenceDetailAction(null)))
    }
}
