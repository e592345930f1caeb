/*
 * Base type for map screen actions, each of which reduces a MapUiState.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState

sealed interface MapAction : Action<MapUiState> {
    /**
     * Returns null for every map action that does not override it.
     */
    override fun getDescription(state: MapUiState): Any? = null
}
