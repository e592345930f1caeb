/*
 * Converts between MapPoint and MapLibre's LatLng and GeoJSON types.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.model

import org.maplibre.android.geometry.LatLng
import org.maplibre.geojson.LineString
import org.maplibre.geojson.Point

fun MapPoint.toLatLng(): LatLng = LatLng(latitude, longitude)

fun LatLng.toMapPoint(): MapPoint = MapPoint(latitude, longitude)

/** GeoJSON orders a position as longitude, latitude. */
fun MapPoint.toPoint(): Point = Point.fromLngLat(longitude, latitude)

/**
 * Point stores longitude first, but latitude() and longitude() read by name, so the fields come
 * out in the right order.
 */
fun Point.toMapPoint(): MapPoint = MapPoint(latitude(), longitude())

/** The points as one line, in list order. */
fun List<MapPoint>.toPoints(): LineString = LineString.fromLngLats(map { it.toPoint() })
