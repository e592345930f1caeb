/*
 * Setters for SymbolNode's position, text, image and rotation, each writing one GeoJSON source or
 * one symbol layer property.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component.symbol

import android.graphics.Bitmap

import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint
import com.pelvitia.panoramax.baba.lib.map.impl.model.toPoint

import org.maplibre.android.style.layers.LayoutPropertyValue
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource

// Each update is kept on the node, so a later attach uses it, and applied to the map when the
// node's source or layer is there.

fun SymbolNode.updateMapPoint(mapPoint: MapPoint) {
    this.mapPoint = mapPoint
    // The point is written as longitude, latitude by toPoint, and it replaces the source's whole
    // GeoJSON data.
    map.style?.getSourceAs<GeoJsonSource>(sourceId)?.setGeoJson(mapPoint.toPoint())
}

/** A null text shows none. */
fun SymbolNode.updateText(text: String?) {
    this.text = text
    map.style?.getLayerAs<SymbolLayer>(layerId)?.setProperties(LayoutPropertyValue("text-field", text))
}

/** The image of the symbol; a null bitmap leaves the one already shown. */
fun SymbolNode.updateImage(bitmap: Bitmap?) {
    // A bitmap equal to the stored one returns early, so the image is not re-added to the style.
    if (bitmap == null || bitmap == this.bitmap) return
    this.bitmap = bitmap
    // Inside a loaded style, the image is added before the layer is pointed at it, so the layer
    // never names a missing image.
    map.style?.let { style ->
        style.addImage(imageId, bitmap)
        style.getLayerAs<SymbolLayer>(layerId)?.setProperties(LayoutPropertyValue("icon-image", imageId))
    }
}

fun SymbolNode.updateIconRotate(iconRotate: Float) {
    this.iconRotate = iconRotate
    // MapLibre reads icon-rotate as degrees, clockwise.
    map.style?.getLayerAs<SymbolLayer>(layerId)?.setProperties(LayoutPropertyValue("icon-rotate", iconRotate))
}
