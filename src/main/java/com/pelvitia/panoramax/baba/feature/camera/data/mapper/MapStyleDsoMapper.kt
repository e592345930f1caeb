/*
 * Translates map styles both ways between the storage-layer DSO and the domain type, each constant
 * to its same-named counterpart.
 */
package com.pelvitia.panoramax.baba.feature.camera.data.mapper

import com.pelvitia.panoramax.baba.feature.camera.domain.model.MapStyle
import com.pelvitia.panoramax.baba.lib.ssot.api.model.MapStyleDso

/**
 * The when has no else branch, so adding a constant to either type stops compilation until a
 * branch is added here.
 */
fun MapStyleDso.toDomain() = when(this) {
    MapStyleDso.LIBERTY -> MapStyle.LIBERTY
    MapStyleDso.OPEN_STREET_MAP -> MapStyle.OPEN_STREET_MAP
    MapStyleDso.OPEN_TOPO_MAP -> MapStyle.OPEN_TOPO_MAP
    MapStyleDso.CYCLOSM -> MapStyle.CYCLOSM
    MapStyleDso.IGN_SATELLITE -> MapStyle.IGN_SATELLITE
}

fun MapStyle.toDso() = when(this) {
    MapStyle.LIBERTY -> MapStyleDso.LIBERTY
    MapStyle.OPEN_STREET_MAP -> MapStyleDso.OPEN_STREET_MAP
    MapStyle.OPEN_TOPO_MAP -> MapStyleDso.OPEN_TOPO_MAP
    MapStyle.CYCLOSM -> MapStyleDso.CYCLOSM
    MapStyle.IGN_SATELLITE -> MapStyleDso.IGN_SATELLITE
}
