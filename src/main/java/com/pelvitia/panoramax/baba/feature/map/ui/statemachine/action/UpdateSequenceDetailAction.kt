/*
 * Replaces the sequence detail in the map state through copy, leaving the other fields unchanged.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import com.pelvitia.panoramax.baba.feature.map.ui.model.SequenceDetailUiModel

/**
 * Passing null sets sequenceDetail to null in the new state.
 */
internal data class UpdateSequenceDetailAction(
    private val sequenceDetail: SequenceDetailUiModel?
) : MapAction {
    override fun reduce(state: MapUiState): MapUiState = state.copy(sequenceDetail = sequenceDetail)
}
