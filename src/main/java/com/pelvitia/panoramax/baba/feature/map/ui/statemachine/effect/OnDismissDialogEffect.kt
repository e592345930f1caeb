package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import kotlinx.coroutines.flow.flow

data object OnDismissDialogEffect : Effect<MapUiState> {
    override fun getDescription(state: MapUiState) = null
    /**
     * Emits nothing and completes immediately; this effect carries no work of its own.
     */
    override fun execute(state: MapUiState) = flow<Nothing> {}
}
