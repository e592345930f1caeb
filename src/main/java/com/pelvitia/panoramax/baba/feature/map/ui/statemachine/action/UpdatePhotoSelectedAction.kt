/*
 * Sets or clears the selected photo in the map state.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import com.pelvitia.panoramax.baba.feature.map.ui.model.PhotoUiModel

data class UpdatePhotoSelectedAction(val photo: PhotoUiModel?) : Action<MapUiState> {
    override fun getDescription(state: MapUiState) {
    }

    /**
     * A null photo clears photoSelected, and other fields carry over from the given state.
     */
    override fun reduce(state: MapUiState): MapUiState = state.copy(photoSelected = photo)
}
