/*
 * A map state-machine effect that loads one photo through the injected loadPhoto, passing the
 * owner flag and both ids, and on success emits an action that selects that photo.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import kotlinx.coroutines.flow.flow
import com.pelvitia.panoramax.baba.feature.map.ui.model.PhotoUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdatePhotoSelectedAction

data class OnMarkerPhotoSelectionEffect(
    val isUserOwner: Boolean,
    val sequenceId: String,
    val photoId: String,
    val loadPhoto: suspend (isUserOwner: Boolean, sequenceId: String, photoId: String) -> PhotoUiModel,
    val onUnableToGetPhoto: () -> Unit,
) : Effect<MapUiState> {
    override fun getDescription(state: MapUiState) = null
    override fun execute(state: MapUiState) = flow {
        // runCatching catches every Throwable, cancellation included; on failure only
        // onUnableToGetPhoto runs and nothing is emitted, so the selected photo stays unchanged.
        runCatching { loadPhoto(isUserOwner, sequenceId, photoId) }
            .onSuccess { emit(listOf(UpdatePhotoSelectedAction(it))) }
            .onFailure { onUnableToGetPhoto() }
    }
}
