/*
 * Translates between MapStyleUiModel and the map library's MapStyle. The library enum has an extra
 * IGN_SCAN style with no UI counterpart.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.mapper

import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapStyle

internal fun MapStyle.toUiModel(): MapStyleUiModel =
    when (this) {
        // IGN_SCAN falls back to LIBERTY, so a round trip from IGN_SCAN through toUiModel and then
        // toMapStyle returns LIBERTY rather than IGN_SCAN.
        MapStyle.LIBERTY, MapStyle.IGN_SCAN -> MapStyleUiModel.LIBERTY
        MapStyle.OPEN_STREET_MAP -> MapStyleUiModel.OPEN_STREET_MAP
        MapStyle.OPEN_TOPO_MAP -> MapStyleUiModel.OPEN_TOPO_MAP
        MapStyle.CYCLOSM -> MapStyleUiModel.CYCLOSM
        MapStyle.IGN_SATELLITE -> MapStyleUiModel.IGN_SATELLITE
    }

/**
 * This direction never yields IGN_SCAN, because no UI value maps to it.
 */
internal fun MapStyleUiModel.toMapStyle(): MapStyle =
    when (this) {
        MapStyleUiModel.LIBERTY -> MapStyle.LIBERTY
        MapStyleUiModel.OPEN_STREET_MAP -> MapStyle.OPEN_STREET_MAP
        MapStyleUiModel.OPEN_TOPO_MAP -> MapStyle.OPEN_TOPO_MAP
        MapStyleUiModel.CYCLOSM -> MapStyle.CYCLOSM
        MapStyleUiModel.IGN_SATELLITE -> MapStyle.IGN_SATELLITE
    }
