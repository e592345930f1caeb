/*
 * Sets either mapStyle or mapLayers on the map state. The field is chosen by the runtime type of
 * the single stored value.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapStyleUiModel
import kotlinx.collections.immutable.ImmutableSet
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapLayerUiModel

/**
 * Public constructors store only a MapStyleUiModel or a set of layers, so each action updates
 * exactly one field.
 */
class UpdateMapStyleAction private constructor(val mapStyle: Any) : MapAction {
    constructor(mapStyle: MapStyleUiModel) : this(mapStyle as Any)
    constructor(mapLayers: ImmutableSet<MapLayerUiModel>) : this(mapLayers as Any)

    /**
     * Any value other than a MapStyleUiModel falls to the else branch. The unchecked cast there
     * holds because only the set-taking constructor can store such a value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun reduce(state: MapUiState): MapUiState = when (mapStyle) {
        is MapStyleUiModel -> state.copy(mapStyle = mapStyle)
        else -> state.copy(mapLayers = mapStyle as ImmutableSet<MapLayerUiModel>)
    }

    override fun getDescription(state: MapUiState) {
    }
}
