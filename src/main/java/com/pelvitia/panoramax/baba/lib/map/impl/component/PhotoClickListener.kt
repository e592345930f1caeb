/*
 * MapLibre map click listener for the Panoramax photo layers. The two public constructors pick the
 * layer id from the node they take.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component

import com.pelvitia.panoramax.baba.lib.map.impl.component.panoramax.SequencesInPanoramaxNode
import com.pelvitia.panoramax.baba.lib.map.impl.component.panoramax.UserSequencesInPanoramaxNode
import com.pelvitia.panoramax.baba.lib.map.impl.extension.toTouchRectF

import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap

/**
 * A tap on a photo of a Panoramax photos layer: passes the photo id and its sequence id (the
 * feature's "id" and "first_sequence") and marks the tap handled; a tap on no photo is left to the
 * other listeners.
 */
internal class PhotoClickListener private constructor(
    private val map: MapLibreMap,
    private val photosLayerId: String,
    private val onClickPhoto: ((String, String) -> Unit)?,
) : MapLibreMap.OnMapClickListener {

    constructor(node: SequencesInPanoramaxNode) : this(node.map, "geovisio_pictures", node.onClickPhoto)

    constructor(node: UserSequencesInPanoramaxNode) : this(node.map, "geovisio_me_pictures", node.onClickPhoto)

    override fun onMapClick(point: LatLng): Boolean {
        // The tapped point is projected back to screen space and turned into a rectangle by
        // toTouchRectF for the feature query.
        val box = map.projection.toScreenLocation(point).toTouchRectF()
        // Only the first rendered feature in the box is used. If there is none, the tap is not
        // consumed.
        val properties = map.queryRenderedFeatures(box, photosLayerId).firstOrNull()?.properties()
            ?: return false
        val photoId = properties.get("id")?.asString ?: return false
        // A feature lacking either property is treated the same as no feature at all.
        val sequenceId = properties.get("first_sequence")?.asString ?: return false
        // The tap is consumed even when no callback is set.
        onClickPhoto?.invoke(photoId, sequenceId)
        return true
    }
}
