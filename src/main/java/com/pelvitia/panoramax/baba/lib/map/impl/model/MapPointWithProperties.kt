package com.pelvitia.panoramax.baba.lib.map.impl.model

import com.google.gson.JsonObject

import org.maplibre.geojson.Feature
import org.maplibre.geojson.Point

/**
 * Holder object that represent a [Feature] as he is characterized by a geometry ([Point]).
 *
 * @property mapPoint The [Feature]'s [Point] in latitude/longitude coordinates.
 * @property properties A [JsonObject] to be at the [Feature] level.
 * @constructor Constructs a new instance of this data class.
 */
data class MapPointWithProperties(
    val mapPoint: MapPoint,
    val properties: JsonObject
) {

    //region Builder methods
    internal fun toFeature(): Feature {
        val point = mapPoint.toPoint()

        // This mutates the caller's JsonObject in place. Any existing "lat" or "lng" keys are
        // overwritten with the point's coordinates.
        with(properties) {
            addProperty("lat", mapPoint.latitude)
            addProperty("lng", mapPoint.longitude)
        }

        // The position is carried both as the Point geometry and as plain properties.
        return Feature.fromGeometry(point, properties, properties.get("id")?.asString)
    }
    //endregion
}
