package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import kotlinx.coroutines.flow.flow

data object OnCloseSequenceDetailClickEffect : Effect<MapUiState> {
    override fun getDescription(state: MapUiState) = null
    /**
     * Empty cold flow: collecting it completes at once with no emission or side effect.
     */
    override fun execute(state: MapUiState) = flow<Nothing> {}
}
