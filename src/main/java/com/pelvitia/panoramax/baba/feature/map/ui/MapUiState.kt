/*
 * Immutable snapshot of the map screen: style, visible layers, optional user id and instance URL,
 * loaded sequences, selected photo, location and GPS flags, and the open dialog. Its collections
 * are kotlinx immutable types, so a change means building a new state with copy rather than
 * mutating a list.
 */
package com.pelvitia.panoramax.baba.feature.map.ui

import com.pelvitia.panoramax.baba.feature.map.ui.model.MapLayerUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.model.PhotoUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.model.SequenceUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * Data class equality lets observers compare two states field by field.
 */
data class MapUiState(
    val mapStyle: MapStyleUiModel,
    val mapLayers: ImmutableSet<MapLayerUiModel>,
    val userId: String?,
    val userInstanceUrl: String?,
    val sequences: ImmutableList<SequenceUiModel>,
    val photoSelected: PhotoUiModel?,
    val isLocationTracking: Boolean,
    val gpsEnabled: Boolean,
    val dialogState: MapDialogState
) {
    /**
     * start() spreads every MapLayerUiModel entry into a persistent set, so a new enum entry is
     * shown at start too.
     */
    companion object {
        /** The state before anything is read: default style, every layer, no photo, no dialog. */
        fun start() = MapUiState(
            mapStyle = MapStyleUiModel.LIBERTY,
            mapLayers = persistentSetOf(*MapLayerUiModel.entries.toTypedArray()),
            userId = null,
            userInstanceUrl = null,
            sequences = persistentListOf(),
            photoSelected = null,
            isLocationTracking = false,
            gpsEnabled = false,
            dialogState = MapDialogState.Closed,
        )
    }
}
