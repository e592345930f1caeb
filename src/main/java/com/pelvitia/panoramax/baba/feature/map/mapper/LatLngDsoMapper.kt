/*
 * Converts a stored latitude and longitude pair into the map feature's domain coordinate, copying
 * both values unchanged.
 */
package com.pelvitia.panoramax.baba.feature.map.mapper

import com.pelvitia.panoramax.baba.feature.map.domain.model.LatLng
import com.pelvitia.panoramax.baba.lib.ssot.api.model.LatLngDso

internal fun LatLngDso.toDomain(): LatLng = LatLng(latitude, longitude)
