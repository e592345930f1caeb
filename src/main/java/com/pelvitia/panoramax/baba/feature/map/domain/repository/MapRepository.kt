/*
 * Defines the data boundary of the map feature. One-shot reads and writes are suspend functions,
 * and getPhoto returns Result to report failure. Values that change over time are exposed as
 * flows; the user id is nullable.
 */
package com.pelvitia.panoramax.baba.feature.map.domain.repository

import com.pelvitia.panoramax.baba.feature.map.domain.model.MapLayer
import com.pelvitia.panoramax.baba.feature.map.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.map.domain.model.Photo
import com.pelvitia.panoramax.baba.feature.map.domain.model.Sequence
import kotlinx.coroutines.flow.Flow

/**
 * What the map reads and writes: the local sequences, one photo with its neighbours, the map style,
 * the visible layers and the user's account.
 */
interface MapRepository {
    suspend fun getPhoto(withNeighbors: Boolean, photoId: String, sequenceId: String): Result<Photo>

    fun observeSequences(): Flow<List<Sequence>>

    fun observeMapStyle(): Flow<MapStyle>

    suspend fun setMapStyle(mapStyle: MapStyle)

    /**
     * The layers come as a Set, so each layer appears at most once.
     */
    fun observeLayersPanoramaxVisible(): Flow<Set<MapLayer>>

    suspend fun setLayersPanoramaxVisible(mapLayers: Set<MapLayer>)

    fun observeUserId(): Flow<String?>

    fun observeUserInstanceUrl(): Flow<String>
}
