/*
 * Translates map styles both ways between the stored form and the domain form, constant for
 * constant, so a chosen style keeps its identity across a save and reload.
 */
package com.pelvitia.panoramax.baba.feature.map.mapper

import com.pelvitia.panoramax.baba.feature.map.domain.model.MapStyle
import com.pelvitia.panoramax.baba.lib.ssot.api.model.MapStyleDso

/**
 * Each when lists every constant with no else branch, so adding a style to either enum stops
 * compilation until both directions are mapped.
 */
internal fun MapStyleDso.toDomain(): MapStyle = when (this) {
    MapStyleDso.LIBERTY -> MapStyle.LIBERTY
    MapStyleDso.OPEN_STREET_MAP -> MapStyle.OPEN_STREET_MAP
    MapStyleDso.OPEN_TOPO_MAP -> MapStyle.OPEN_TOPO_MAP
    MapStyleDso.CYCLOSM -> MapStyle.CYCLOSM
    MapStyleDso.IGN_SATELLITE -> MapStyle.IGN_SATELLITE
}

internal fun MapStyle.toDso(): MapStyleDso = when (this) {
    MapStyle.LIBERTY -> MapStyleDso.LIBERTY
    MapStyle.OPEN_STREET_MAP -> MapStyleDso.OPEN_STREET_MAP
    MapStyle.OPEN_TOPO_MAP -> MapStyleDso.OPEN_TOPO_MAP
    MapStyle.CYCLOSM -> MapStyleDso.CYCLOSM
    MapStyle.IGN_SATELLITE -> MapStyleDso.IGN_SATELLITE
}
