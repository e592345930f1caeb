/*
 * Converts map styles one to one, in both directions, between the domain MapStyle and
 * MapStyleUiModel, with five values each way.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.mapper

import com.pelvitia.panoramax.baba.feature.camera.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.camera.ui.model.MapStyleUiModel

fun MapStyle.toUiModel() =
    when (this) {
        MapStyle.LIBERTY -> MapStyleUiModel.LIBERTY
        MapStyle.OPEN_STREET_MAP -> MapStyleUiModel.OPEN_STREET_MAP
        MapStyle.OPEN_TOPO_MAP -> MapStyleUiModel.OPEN_TOPO_MAP
        MapStyle.CYCLOSM -> MapStyleUiModel.CYCLOSM
        MapStyle.IGN_SATELLITE -> MapStyleUiModel.IGN_SATELLITE
    }

fun MapStyleUiModel.toDomain() =
    when (this) {
        MapStyleUiModel.LIBERTY -> MapStyle.LIBERTY
        MapStyleUiModel.OPEN_STREET_MAP -> MapStyle.OPEN_STREET_MAP
        MapStyleUiModel.OPEN_TOPO_MAP -> MapStyle.OPEN_TOPO_MAP
        MapStyleUiModel.CYCLOSM -> MapStyle.CYCLOSM
        MapStyleUiModel.IGN_SATELLITE -> MapStyle.IGN_SATELLITE
    }
