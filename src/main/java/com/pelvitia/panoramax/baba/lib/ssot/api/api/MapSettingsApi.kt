/*
 * Pairs each map setting with a Flow to watch it and a suspend setter to change it: the map style
 * and the set of visible Panoramax layers.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.api

import com.pelvitia.panoramax.baba.lib.ssot.api.model.MapLayerDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.MapStyleDso
import kotlinx.coroutines.flow.Flow

interface MapSettingsApi {
    fun observeMapStyle(): Flow<MapStyleDso>

    suspend fun setMapStyle(dso: MapStyleDso)

    /**
     * The sequence layers the map shows; emits nothing until a choice is stored.
     */
    fun observeLayersPanoramaxVisible(): Flow<Set<MapLayerDso>>

    suspend fun setLayersPanoramaxVisible(layers: Set<MapLayerDso>)
}
