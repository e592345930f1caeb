package com.pelvitia.panoramax.baba.feature.map.ui

import com.pelvitia.panoramax.baba.feature.map.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.model.PhotoUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

/**
 * Data class, so states compare by value and new ones come from copy(); immutable collection types
 * keep a published state from being changed in place.
 */
data class MapUiState(
    val mapStyle: MapStyleUiModel,
    val mapLayers: ImmutableSet<Layers>,
    val userId: String?,
    val userInstanceUrl: String?,
    val sequences: ImmutableList<SequenceUiModel>,
    val photoSelected: PhotoUiModel?,
    val isLocationTracking: Boolean,
    val gpsEnabled: Boolean,
    val dialogState: MapDialogState
)
