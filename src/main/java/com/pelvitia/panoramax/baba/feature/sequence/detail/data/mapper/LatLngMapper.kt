package com.pelvitia.panoramax.baba.feature.sequence.detail.data.mapper

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.LatLng
import com.pelvitia.panoramax.baba.lib.ssot.api.model.LatLngDso

/**
 * Copies both coordinates; toDso below builds the DSO back, so each undoes the other.
 */
fun LatLngDso.toDomain() = LatLng(
  latitude = latitude,
  longitude = longitude
)

fun LatLng.toDso() = LatLngDso(latitude, longitude)
