/*
 * Converts coordinates both ways between the domain LatLng and the map library's MapPoint, copying
 * latitude and longitude unchanged.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.mapper

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.LatLng
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint

internal fun LatLng.toMapPoint(): MapPoint = MapPoint(latitude, longitude)

internal fun MapPoint.toLatLng(): LatLng = LatLng(latitude, longitude)
