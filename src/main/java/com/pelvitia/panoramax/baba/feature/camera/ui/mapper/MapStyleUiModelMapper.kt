/*
 * Translates between MapStyleUiModel and the map library's MapStyle. That enum shares its simple
 * name with the domain MapStyle, and the imports decide which toUiModel applies.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.mapper

import com.pelvitia.panoramax.baba.feature.camera.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapStyle

fun MapStyle.toUiModel(): MapStyleUiModel =
    when (this) {
        MapStyle.LIBERTY -> MapStyleUiModel.LIBERTY
        MapStyle.OPEN_STREET_MAP -> MapStyleUiModel.OPEN_STREET_MAP
        MapStyle.OPEN_TOPO_MAP -> MapStyleUiModel.OPEN_TOPO_MAP
        MapStyle.CYCLOSM -> MapStyleUiModel.CYCLOSM
        // IGN_SCAN has no ui value and is shown as LIBERTY. toMapStyle then returns LIBERTY, so
        // IGN_SCAN does not survive a round trip.
        MapStyle.IGN_SCAN -> MapStyleUiModel.LIBERTY // Fallback to LIBERTY
        MapStyle.IGN_SATELLITE -> MapStyleUiModel.IGN_SATELLITE
    }

fun MapStyleUiModel.toMapStyle(): MapStyle =
    when (this) {
        MapStyleUiModel.LIBERTY -> MapStyle.LIBERTY
        MapStyleUiModel.OPEN_STREET_MAP -> MapStyle.OPEN_STREET_MAP
        MapStyleUiModel.OPEN_TOPO_MAP -> MapStyle.OPEN_TOPO_MAP
        MapStyleUiModel.CYCLOSM -> MapStyle.CYCLOSM
        MapStyleUiModel.IGN_SATELLITE -> MapStyle.IGN_SATELLITE
    }
