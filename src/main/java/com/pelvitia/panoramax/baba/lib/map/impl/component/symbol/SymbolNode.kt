/*
 * Shows one icon at a single point on a MapLibre map, using a GeoJSON point source, an optional
 * registered bitmap and a symbol layer. The layer refers to the image and the source by the same
 * derived names that onAttachedSource registers. The remove hooks delete the layer, source and
 * image under those names.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component.symbol

import android.graphics.Bitmap

import androidx.compose.ui.graphics.Color

import com.pelvitia.panoramax.baba.lib.map.impl.lifecycle.MapNode
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint
import com.pelvitia.panoramax.baba.lib.map.impl.model.toPoint

import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.style.layers.LayoutPropertyValue
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource

class SymbolNode(
    val map: MapLibreMap,
    val id: String?,
    var mapPoint: MapPoint,
    var bitmap: Bitmap?,
    val iconSize: Float,
    var iconRotate: Float,
    val iconAnchor: IconAnchor,
    var text: String?,
    val textSize: Float,
    val textColor: Color,
    override val zIndex: Int?,
    val onClickSymbol: (() -> Unit)? = null,
) : MapNode {
    /**
     * The names embed id through string templates, so a null id becomes the literal text null in
     * each name.
     */
    val imageId: String
        get() = "symbol_image_id_$id"

    val layerId: String
        get() = "symbol_layer_id_$id"

    val sourceId: String
        get() = "symbol_source_id_$id"

    override fun onAttachedLayer() {
        map.style?.let { style ->
            val symbolLayer =
                SymbolLayer(layerId, sourceId).apply {
                    // Without a bitmap the layer gets no icon properties, which mirrors
                    // onAttachedSource registering an image only when bitmap is non-null; rotation
                    // and size are fixed at this point.
                    if (bitmap != null) {
                        setProperties(
                            LayoutPropertyValue(
                                "icon-image",
                                imageId,
                            ),
                            LayoutPropertyValue(
                                "icon-anchor",
                                iconAnchor.property,
                            ),
                            LayoutPropertyValue("icon-allow-overlap", true),
                            LayoutPropertyValue("icon-size", iconSize),
                            LayoutPropertyValue("icon-rotate", iconRotate),
                        )
                    }
                }
            style.addLayer(symbolLayer)
        }
    }

    /**
     * No listener is registered here, so the matching remove hook is also a no-op.
     */
    override fun onAttachedListener() = Unit

    /**
     * The bitmap is registered under imageId before the single-point source is added.
     */
    override fun onAttachedSource() {
        map.style?.let { style ->
            bitmap?.also { style.addImage(imageId, it) }
            val source = GeoJsonSource(sourceId, mapPoint.toPoint())
            style.addSource(source)
        }
    }

    override fun onRemovedLayer() {
        map.style?.let { style ->
            style.removeLayer(layerId)
        }
    }

    override fun onRemovedListener() = Unit

    override fun onRemovedSource() {
        map.style?.let { style ->
            style.removeSource(sourceId)
            // Because bitmap is a var, this checks its current value, which may differ from the
            // one registered at attach time.
            bitmap?.also { style.removeImage(imageId) }
        }
    }
}
