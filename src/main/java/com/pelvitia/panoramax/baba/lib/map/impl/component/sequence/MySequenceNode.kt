/*
 * Draws one photo sequence on a MapLibre map as two style layers. One is a line through all
 * points, fed by a LineString source. The other is a symbol layer with one icon per point, fed by
 * a FeatureCollection source. Every source, image and layer name embeds the sequence id, so
 * several sequences can share one style, and the remove hooks delete exactly those names. The
 * attach hooks update a layer or source that already has the same id instead of adding a
 * duplicate. updatePoints and updateLineColor push new state into whatever already exists in the
 * style.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component.sequence

import com.pelvitia.panoramax.baba.lib.map.impl.const_.ConstColor
import android.graphics.Bitmap

import com.pelvitia.panoramax.baba.lib.map.impl.component.photoIconOpacity
import com.pelvitia.panoramax.baba.lib.map.impl.component.photoIconSize
import com.pelvitia.panoramax.baba.lib.map.impl.component.sequenceLineWidth
import com.pelvitia.panoramax.baba.lib.map.impl.lifecycle.MapNode
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPointWithProperties
import com.pelvitia.panoramax.baba.lib.map.impl.model.toPoint

import kotlinx.collections.immutable.ImmutableList

import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.LayoutPropertyValue
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.PaintPropertyValue
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.LineString

class MySequenceNode(
    val map: MapLibreMap,
    val id: String,
    var points: ImmutableList<MapPointWithProperties>,
    var selected: Boolean,
    var photoIdSelected: String?,
    val photoSelectedBitmap: Bitmap,
    val photoDeselectedBitmap: Bitmap,
    override var zIndex: Int?,
    val onClick: ((Any?) -> Unit)?,
) : MapNode {
    // Reports the photo feature tapped on this sequence, if any
    private val onMapClickListener =
        onClick?.let { callback ->
            MapLibreMap.OnMapClickListener { latLng ->
                val feature =
                    map.queryRenderedFeatures(
                        map.projection.toScreenLocation(latLng),
                        photosLayerId,
                    ).firstOrNull()
                // The query only looks at this node's photo layer, so taps elsewhere return false
                // and leave the click to other listeners, while a hit returns true and consumes
                // it.
                if (feature != null) {
                    callback(feature.id())
                    true
                } else {
                    false
                }
            }
        }

    /**
     * These names are recomputed on every access from the immutable id, which is why the remove
     * hooks can find exactly what the attach hooks created.
     */
    val lineLayerId: String
        get() = "line_layer_id_$id"

    val lineSourceId: String
        get() = "line_source_id_$id"

    val photosLayerId: String
        get() = "photos_layer_id_$id"

    val photosSourceId: String
        get() = "photos_source_id_$id"

    /**
     * When a line layer with this id is already present, only its colour is refreshed from
     * selected; otherwise it is created with the selection-dependent colour, full opacity and the
     * shared line width.
     */
    override fun onAttachedLayer() {
        map.style?.let { style ->
            if (style.layers.any { it.id == lineLayerId }) {
                updateLineColor()
            } else {
                val lineLayer =
                    LineLayer(lineLayerId, lineSourceId).apply {
                        setProperties(
                            PaintPropertyValue(
                                "line-color",
                                if (selected) {
                                    ConstColor.PANORAMAX_COLOR_SELECTED
                                } else {
                                    "#ff256c"
                                },
                            ),
                            PaintPropertyValue(
                                "line-opacity",
                                1f,
                            ),
                            sequenceLineWidth(),
                        )
                    }
                style.addLayer(lineLayer)
            }
            // icon-image picks, by name, one of the two bitmaps registered in onAttachedSource;
            // for an existing layer only that property is switched and its other properties are
            // kept.
            if (style.layers.any { it.id == photosLayerId }) {
                val photosLayer = map.style?.getLayerAs<SymbolLayer>(photosLayerId)
                photosLayer?.setProperties(
                    LayoutPropertyValue(
                        "icon-image",
                        if (selected) {
                            "image_photo_selected_id_$id"
                        } else {
                            "image_photo_deselected_id_$id"
                        },
                    ),
                )
            } else {
                // Icons are rotated by each feature's heading property and may overlap, so dense
                // sequences still show every photo; the icon size is driven by photoIdSelected.
                val photosLayer =
                    SymbolLayer(photosLayerId, photosSourceId).apply {
                        setProperties(
                            LayoutPropertyValue(
                                "icon-image",
                                if (selected) {
                                    "image_photo_selected_id_$id"
                                } else {
                                    "image_photo_deselected_id_$id"
                                },
                            ),
                            photoIconOpacity(),
                            photoIconSize(photoIdSelected),
                            LayoutPropertyValue(
                                "icon-rotate",
                                Expression.get("heading"),
                            ),
                            LayoutPropertyValue("icon-allow-overlap", true),
                        )
                    }
                style.addLayer(photosLayer)
            }
        }
    }

    override fun onAttachedListener() {
        onMapClickListener?.let { map.addOnMapClickListener(it) }
    }

    /**
     * If either source already exists, the data is refreshed through updatePoints, which only
     * writes to sources that are present; otherwise both sources and both images are added
     * together.
     */
    override fun onAttachedSource() {
        map.style?.let { style ->
            if (style.sources.any { it.id == lineSourceId }) {
                updatePoints(points)
            } else if (style.sources.any { it.id == photosSourceId }) {
                updatePoints(points)
            } else {
                val lineSource =
                    GeoJsonSource(
                        lineSourceId,
                        LineString.fromLngLats(points.map { it.mapPoint.toPoint() }),
                    )
                style.addSource(lineSource)

                val photosSource =
                    GeoJsonSource(
                        photosSourceId,
                        FeatureCollection.fromFeatures(
                            points.map { it.toFeature() },
                        ),
                    )
                style.addSource(photosSource)
                // These image names must match the icon-image values chosen in onAttachedLayer and
                // the names removed in onRemovedSource.
                style.addImage("image_photo_selected_id_$id", photoSelectedBitmap)
                style.addImage("image_photo_deselected_id_$id", photoDeselectedBitmap)
            }
        }
    }

    /**
     * Both layers go through the same derived ids; when the style is null nothing is removed.
     */
    override fun onRemovedLayer() {
        map.style?.let { style ->
            style.removeLayer(lineLayerId)
            style.removeLayer(photosLayerId)
        }
    }

    override fun onRemovedListener() {
        onMapClickListener?.let { map.removeOnMapClickListener(it) }
    }

    override fun onRemovedSource() {
        map.style?.let { style ->
            style.removeSource(lineSourceId)
            style.removeSource(photosSourceId)

            style.removeImage("image_photo_selected_id_$id")
            style.removeImage("image_photo_deselected_id_$id")
        }
    }

    /**
     * Reads the current selected flag, so set it before calling; does nothing when the style or
     * the line layer is absent.
     */
    fun updateLineColor() {
        map.style?.getLayerAs<LineLayer>(lineLayerId)?.let { layer ->
            layer.setProperties(
                PaintPropertyValue(
                    "line-color",
                    if (selected) ConstColor.PANORAMAX_COLOR_SELECTED else "#ff256c",
                ),
            )
        }
    }

    /**
     * The list is stored first, so a later onAttachedSource builds from it even if no source
     * exists yet; each geometry is rebuilt from the whole list, for example three points give a
     * three-vertex LineString and a three-feature collection.
     */
    fun updatePoints(mapPoints: ImmutableList<MapPointWithProperties>) {
        this.points = mapPoints
        map.style?.getSourceAs<GeoJsonSource>(lineSourceId)?.let {
            it.setGeoJson(LineString.fromLngLats(points.map { it.mapPoint.toPoint() }))
        }

        map.style?.getSourceAs<GeoJsonSource>(photosSourceId)?.let {
            it.setGeoJson(FeatureCollection.fromFeatures(points.map { it.toFeature() }))
        }
    }
}
