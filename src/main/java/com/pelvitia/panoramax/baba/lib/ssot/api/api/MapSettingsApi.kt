package com.pelvitia.panoramax.baba.lib.ssot.api.api

import com.pelvitia.panoramax.baba.lib.ssot.api.model.MapStyleDso
import kotlinx.coroutines.flow.Flow

interface MapSettingsApi {
    fun observeMapStyle(): Flow<MapStyleDso>

    suspend fun setMapStyle(dso: MapStyleDso)
}
