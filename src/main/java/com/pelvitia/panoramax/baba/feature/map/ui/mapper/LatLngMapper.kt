/*
 * Turns a domain LatLng into the map library's MapPoint with the same latitude and longitude.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.mapper

import com.pelvitia.panoramax.baba.feature.map.domain.model.LatLng
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint

fun LatLng.toMapPoint(): MapPoint {
    return MapPoint(latitude, longitude)
}
