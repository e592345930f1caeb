package com.pelvitia.panoramax.baba.feature.sequence.detail.data.mapper

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.LatLng
import com.pelvitia.panoramax.baba.lib.ssot.api.model.LatLngDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.LatitudeDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.LongitudeDso

/**
 * Unwraps both coordinate wrappers into plain values; toDso below rewraps them, so each undoes the
 * other.
 */
fun LatLngDso.toDomain() = LatLng(
  latitude = latitude.value,
  longitude = longitude.value
)

fun LatLng.toDso() = LatLngDso(
  latitude = LatitudeDso(latitude),
  longitude = LongitudeDso(longitude)
)
