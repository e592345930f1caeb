/*
 * Converts between the map library's style enum and the UI style enum. The two directions aren't
 * symmetric: the library's IGN_SCAN has no UI value and is shown as LIBERTY, so IGN_SCAN converted
 * to UI and back becomes LIBERTY.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.mapper

import com.pelvitia.panoramax.baba.feature.map.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapStyle

fun MapStyle.toUiModel(): MapStyleUiModel {
    return when (this) {
        // This is the only many-to-one branch; the UI can't tell IGN_SCAN from LIBERTY.
        MapStyle.LIBERTY,MapStyle.IGN_SCAN -> MapStyleUiModel.LIBERTY
        MapStyle.OPEN_STREET_MAP -> MapStyleUiModel.OPEN_STREET_MAP
        MapStyle.OPEN_TOPO_MAP -> MapStyleUiModel.OPEN_TOPO_MAP
        MapStyle.CYCLOSM -> MapStyleUiModel.CYCLOSM
        MapStyle.IGN_SATELLITE -> MapStyleUiModel.IGN_SATELLITE
    }
}

/**
 * This direction never produces IGN_SCAN.
 */
fun MapStyleUiModel.toMapStyle(): MapStyle {
    return when (this) {
        MapStyleUiModel.LIBERTY -> MapStyle.LIBERTY
        MapStyleUiModel.OPEN_STREET_MAP -> MapStyle.OPEN_STREET_MAP
        MapStyleUiModel.OPEN_TOPO_MAP -> MapStyle.OPEN_TOPO_MAP
        MapStyleUiModel.CYCLOSM -> MapStyle.CYCLOSM
        MapStyleUiModel.IGN_SATELLITE -> MapStyle.IGN_SATELLITE
    }
}
