/*
 * Converts map styles between the stored MapStyleDso enum and the domain MapStyle enum, one branch
 * per value, in both directions.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.data.mapper

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.MapStyle
import com.pelvitia.panoramax.baba.lib.ssot.api.model.MapStyleDso

/**
 * This when has no else branch, so adding a DSO value will not compile until it is mapped here.
 */
fun MapStyleDso.toDomain() = when (this) {
  MapStyleDso.LIBERTY -> MapStyle.LIBERTY
  MapStyleDso.OPEN_STREET_MAP -> MapStyle.OPEN_STREET_MAP
  MapStyleDso.OPEN_TOPO_MAP -> MapStyle.OPEN_TOPO_MAP
  MapStyleDso.CYCLOSM -> MapStyle.CYCLOSM
  MapStyleDso.IGN_SATELLITE -> MapStyle.IGN_SATELLITE
}

fun MapStyle.toDso() = when (this) {
  MapStyle.LIBERTY -> MapStyleDso.LIBERTY
  MapStyle.OPEN_STREET_MAP -> MapStyleDso.OPEN_STREET_MAP
  MapStyle.OPEN_TOPO_MAP -> MapStyleDso.OPEN_TOPO_MAP
  MapStyle.CYCLOSM -> MapStyleDso.CYCLOSM
  MapStyle.IGN_SATELLITE -> MapStyleDso.IGN_SATELLITE
}
