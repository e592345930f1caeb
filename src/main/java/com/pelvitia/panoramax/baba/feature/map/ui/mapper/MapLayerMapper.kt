/*
 * Converts visible-layer sets between the domain and UI enums, mapping each entry to its namesake
 * in both directions, so a set keeps its size and an empty set stays empty.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.mapper

import com.pelvitia.panoramax.baba.feature.map.domain.model.MapLayer
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapLayerUiModel
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableSet

internal fun Set<MapLayer>.toUiModel(): ImmutableSet<MapLayerUiModel> = map { layer ->
    when (layer) {
        MapLayer.PANORAMAX -> MapLayerUiModel.PANORAMAX
        MapLayer.USER_INSTANCE -> MapLayerUiModel.USER_INSTANCE
        MapLayer.LOCAL -> MapLayerUiModel.LOCAL
    }
}.toImmutableSet()

internal fun Set<MapLayerUiModel>.toDomain(): Set<MapLayer> = map { layer ->
    when (layer) {
        MapLayerUiModel.PANORAMAX -> MapLayer.PANORAMAX
        MapLayerUiModel.USER_INSTANCE -> MapLayer.USER_INSTANCE
        MapLayerUiModel.LOCAL -> MapLayer.LOCAL
    }
}.toSet()
