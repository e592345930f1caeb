/*
 * Packs a pin's id, sequence id and heading into a Gson JsonObject attached to a map point. It
 * reads them back from the same keys, so a PinPhotoUiModel can be rebuilt from a point the map
 * library holds.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.mapper

import com.google.gson.JsonObject
import com.pelvitia.panoramax.baba.feature.map.domain.model.LatLng
import com.pelvitia.panoramax.baba.feature.map.ui.model.PinPhotoUiModel
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPointWithProperties

/**
 * The writer and the reader share these keys, so if one changes, both sides must still match.
 */
private const val ID = "id"
private const val SEQUENCE_ID = "sequence_id"
private const val HEADING = "heading"

fun PinPhotoUiModel.toMapPointWithProperties() =
    MapPointWithProperties(
        mapPoint = MapPoint(
            latitude = location.latitude,
            longitude = location.longitude
        ), properties = getProperties()
    )

fun PinPhotoUiModel.getProperties(): JsonObject {
    val properties = JsonObject()
    properties.addProperty(ID, id)
    properties.addProperty(SEQUENCE_ID, sequenceId)
    properties.addProperty(HEADING, direction)
    return properties
}


/**
 * Every key must be present, because get returns null for a missing key and the as-accessor then
 * throws. HEADING is read as a float to match direction.
 */
fun MapPointWithProperties.toPhotoUiModel(): PinPhotoUiModel {
    return PinPhotoUiModel(
        id = properties.get(ID).asString,
        sequenceId = properties.get(SEQUENCE_ID).asString,
        direction = properties.get(HEADING).asFloat,
        location = LatLng(latitude = mapPoint.latitude, longitude = mapPoint.longitude)
    )
}
