/*
 * Translates map styles both ways, one to one, between the domain MapStyle and MapStyleUiModel for
 * all five styles.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.mapper

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.MapStyleUiModel

/**
 * This is an exhaustive when with no else branch, so adding a constant to the domain enum breaks
 * compilation here until it is mapped.
 */
internal fun MapStyle.toUiModel(): MapStyleUiModel =
    when (this) {
        MapStyle.LIBERTY -> MapStyleUiModel.LIBERTY
        MapStyle.OPEN_STREET_MAP -> MapStyleUiModel.OPEN_STREET_MAP
        MapStyle.OPEN_TOPO_MAP -> MapStyleUiModel.OPEN_TOPO_MAP
        MapStyle.CYCLOSM -> MapStyleUiModel.CYCLOSM
        MapStyle.IGN_SATELLITE -> MapStyleUiModel.IGN_SATELLITE
    }

/**
 * The reverse direction has the same rule, so a new UI constant must also be given a domain
 * counterpart.
 */
internal fun MapStyleUiModel.toDomain(): MapStyle =
    when (this) {
        MapStyleUiModel.LIBERTY -> MapStyle.LIBERTY
        MapStyleUiModel.OPEN_STREET_MAP -> MapStyle.OPEN_STREET_MAP
        MapStyleUiModel.OPEN_TOPO_MAP -> MapStyle.OPEN_TOPO_MAP
        MapStyleUiModel.CYCLOSM -> MapStyle.CYCLOSM
        MapStyleUiModel.IGN_SATELLITE -> MapStyle.IGN_SATELLITE
    }
