/*
 * Turf-based distance and along-line calculations for MapPoint values, all in metres.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.util

import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint
import com.pelvitia.panoramax.baba.lib.map.impl.model.toMapPoint
import com.pelvitia.panoramax.baba.lib.map.impl.model.toPoint
import com.pelvitia.panoramax.baba.lib.map.impl.model.toPoints

import org.maplibre.turf.TurfMeasurement

import kotlin.math.roundToInt

internal object MapMeasurement {

    fun distance(
        mapPoint1: MapPoint,
        mapPoint2: MapPoint
    ):Int{
       // Rounded to the nearest whole metre, so 12.5 m gives 13.
       return TurfMeasurement.distance(mapPoint1.toPoint(), mapPoint2.toPoint(), "metres").roundToInt()
    }

    fun coordinateFromStart(
        points: List<MapPoint>,
        distanceInMeter: Int,
    ):MapPoint{
      // Follows the polyline through points in list order and returns the spot distanceInMeter
      // metres from the first.
      val point =   TurfMeasurement.along(points.toPoints(), distanceInMeter.toDouble(), "metres")
        return point.toMapPoint()
    }

}
