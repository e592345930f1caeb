/*
 * Implements MapSettingsApi over a preferences DataStore, saving the map style as its enum name
 * and the visible layers as comma-joined names. Both observers emit nothing until a value has been
 * saved, then turn the stored string back into enum values.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.api

import androidx.datastore.preferences.core.edit
import com.pelvitia.panoramax.baba.lib.ssot.api.api.MapSettingsApi
import com.pelvitia.panoramax.baba.lib.ssot.api.model.MapLayerDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.MapStyleDso
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_LAYERS_PANORAMAX_VISIBLE
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_MAP_STYLE
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.MapSettingsDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

internal class MapSettingsApiImpl(
    private val dataStore: MapSettingsDataStore,
) : MapSettingsApi {
    /**
     * mapNotNull drops emissions while no style is stored; valueOf throws for a name MapStyleDso
     * lacks.
     */
    override fun observeMapStyle(): Flow<MapStyleDso> = dataStore.dataStore.data
        .map { preferences -> preferences[KEY_MAP_STYLE] }
        .mapNotNull { it }
        .map { name -> MapStyleDso.valueOf(name) }

    override suspend fun setMapStyle(dso: MapStyleDso) {
        dataStore.dataStore.edit { preferences -> preferences[KEY_MAP_STYLE] = dso.name }
    }

    /**
     * Stored as the layers' names separated by commas; an empty string is an empty set.
     */
    override fun observeLayersPanoramaxVisible(): Flow<Set<MapLayerDso>> = dataStore.dataStore.data
        .mapNotNull { preferences -> preferences[KEY_LAYERS_PANORAMAX_VISIBLE] }
        .map { names -> names.split(',').filter { it.isNotBlank() }.map { MapLayerDso.valueOf(it) }.toSet() }

    /**
     * The empty set is saved as an empty string, which the observer's blank filter reads back as
     * an empty set rather than failing in valueOf.
     */
    override suspend fun setLayersPanoramaxVisible(layers: Set<MapLayerDso>) {
        dataStore.dataStore.edit { preferences ->
            preferences[KEY_LAYERS_PANORAMAX_VISIBLE] = layers.joinToString(",") { it.name }
        }
    }
}
