/*
 * Ties every map screen effect to MapUiState and gives each one a null description by default.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState

/** Marker for every map screen effect. */
sealed interface MapEffect : Effect<MapUiState> {
    override fun getDescription(state: MapUiState): Any? = null
}
