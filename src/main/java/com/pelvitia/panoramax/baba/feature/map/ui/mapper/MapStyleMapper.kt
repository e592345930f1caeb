/*
 * Maps map styles one-to-one between the domain enum and the UI enum, in both directions, so a
 * style comes back unchanged after a round trip.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.mapper

import com.pelvitia.panoramax.baba.feature.map.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapStyleUiModel

/**
 * The when has no else branch, so a new domain style won't compile until it gets a branch here.
 */
fun MapStyle.toUiModel(): MapStyleUiModel {
    return when (this) {
        MapStyle.LIBERTY -> MapStyleUiModel.LIBERTY
        MapStyle.OPEN_STREET_MAP -> MapStyleUiModel.OPEN_STREET_MAP
        MapStyle.OPEN_TOPO_MAP -> MapStyleUiModel.OPEN_TOPO_MAP
        MapStyle.CYCLOSM -> MapStyleUiModel.CYCLOSM
        MapStyle.IGN_SATELLITE -> MapStyleUiModel.IGN_SATELLITE
    }
}

/**
 * The reverse of the mapping above; a new UI style also needs a branch here.
 */
fun MapStyleUiModel.toDomain(): MapStyle {
    return when (this) {
        MapStyleUiModel.LIBERTY -> MapStyle.LIBERTY
        MapStyleUiModel.OPEN_STREET_MAP -> MapStyle.OPEN_STREET_MAP
        MapStyleUiModel.OPEN_TOPO_MAP -> MapStyle.OPEN_TOPO_MAP
        MapStyleUiModel.CYCLOSM -> MapStyle.CYCLOSM
        MapStyleUiModel.IGN_SATELLITE -> MapStyle.IGN_SATELLITE
    }
}
