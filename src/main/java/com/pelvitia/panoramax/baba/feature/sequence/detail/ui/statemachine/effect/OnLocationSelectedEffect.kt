/*
 * Pairs a photo id with a chosen LatLng and, when executed, forwards both the current state and
 * itself to locationSelectedFlow.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.LatLng
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState

data class OnLocationSelectedEffect (
    val photoId: String,
    val latLng: LatLng
): Effect<SequenceDetailUiState> {
    /**
     * The flow reads photoId and latLng through this, so renaming either field means changing
     * locationSelectedFlow too.
     */
    override fun execute(state: SequenceDetailUiState) = locationSelectedFlow(state,this)

    override fun getDescription(state: SequenceDetailUiState) {
        // Nothing
    }
}
