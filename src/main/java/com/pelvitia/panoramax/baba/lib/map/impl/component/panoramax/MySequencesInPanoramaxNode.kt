/*
 * Draws one user's sequences as lines and their photos as heading-rotated icons from a vector tile
 * source built for that user, and reports taps on photos. MySequencesInPanoramax creates the node
 * and later calls updateSequenceIdSelected. The MapNode hooks add the source and both icon images,
 * then the two layers that read them, then the click listener, and remove them in matching hooks.
 * sequenceIdSelected is the shared state: both layers colour lines or pick icons by comparing a
 * feature property against it, and updating it restyles the existing layers in place.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component.panoramax

import com.pelvitia.panoramax.baba.lib.map.impl.const_.ConstColor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import com.pelvitia.panoramax.baba.lib.map.impl.extension.toTouchRectF
import com.pelvitia.panoramax.baba.lib.map.impl.lifecycle.MapNode
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression.color
import org.maplibre.android.style.expressions.Expression.get
import org.maplibre.android.style.expressions.Expression.interpolate
import org.maplibre.android.style.expressions.Expression.linear
import org.maplibre.android.style.expressions.Expression.literal
import org.maplibre.android.style.expressions.Expression.match
import org.maplibre.android.style.expressions.Expression.stop
import org.maplibre.android.style.expressions.Expression.zoom
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.PropertyFactory.iconAllowOverlap
import org.maplibre.android.style.layers.PropertyFactory.iconImage
import org.maplibre.android.style.layers.PropertyFactory.iconOpacity
import org.maplibre.android.style.layers.PropertyFactory.iconRotate
import org.maplibre.android.style.layers.PropertyFactory.iconSize
import org.maplibre.android.style.layers.PropertyFactory.lineColor
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.TileSet
import org.maplibre.android.style.sources.VectorSource

class MySequencesInPanoramaxNode(
    private val map: MapLibreMap,
    private val userId: String,
    private var photoSelectedBitmap: Bitmap,
    private var photoDeselectedBitmap: Bitmap,
    private var sequenceIdSelected: String?,
    private val onClickPhoto: ((String, String) -> Unit)?,
) : MapNode {
    // Map clicks are only listened to when a photo click callback is provided
    private val onMapClickListener =
        onClickPhoto?.let {
            // Converts the tapped LatLng to screen pixels and widens it to a touch rectangle so an
            // icon can be hit without an exact tap; the Boolean result tells MapLibre whether the
            // click was consumed.
            MapLibreMap.OnMapClickListener {
                val pointf = map.projection.toScreenLocation(it)
                queryFeatures(pointf.toTouchRectF())
            }
        }

    /**
     * Restyles the already added layers instead of rebuilding them. Lines whose id equals the new
     * value get the selected colour, and photos whose first_sequence equals it get the selected
     * icon. If the style is not loaded or a layer is absent, the ?. calls skip that layer, but the
     * stored value still changes, so layers added later pick it up in addLayerSequences and
     * addLayerPhotos.
     */
    fun updateSequenceIdSelected(sequenceId: String?) {
        sequenceIdSelected = sequenceId
        // match compares each line's id with the selection; null is replaced by an empty literal
        // because match needs a non-null label.
        map.style?.getLayerAs<LineLayer>(SEQUENCES_LAYER_ID)?.setProperties(
            lineColor(
                match(
                    get(PROPERTY_ID),
                    literal(sequenceId ?: ""),
                    color(Color.parseColor(ConstColor.PANORAMAX_COLOR_SELECTED)),
                    color(Color.parseColor(ConstColor.PANORAMAX_COLOR_DESELECTED)),
                ),
            ),
        )
        map.style?.getLayerAs<SymbolLayer>(PHOTOS_LAYER_ID)?.setProperties(
            iconImage(
                match(
                    get(PROPERTY_FIRST_SEQUENCE),
                    literal(sequenceIdSelected ?: ""),

                    literal(IMAGE_SELECTED_ID),
                    literal(IMAGE_DESELECTED_ID),
                ),
            ),
        )
    }

    /**
     * Substitutes userId into the URL template, so this node reads only that user's tiles. Tiles
     * exist for zooms 0 to 15, and MapLibre scales level-15 tiles when zoomed in further. The
     * bitmaps are registered under the fixed ids that the photo layer's iconImage expression
     * names.
     */
    override fun onAttachedSource() {
        map.style?.let {
            val tileSet =
                TileSet(
                    NAME,
                    URL
                        .replace(PARAM_USER_ID, userId),
                ).apply {
                    minZoom = MIN_ZOOM
                    maxZoom = MAX_ZOOM
                }
            it.addSource(VectorSource(SOURCE_ID, tileSet))

            it.addImage(IMAGE_SELECTED_ID, photoSelectedBitmap)
            it.addImage(IMAGE_DESELECTED_ID, photoDeselectedBitmap)
        }
    }

    /**
     * Needs the source and images to exist already, since both layers reference SOURCE_ID and the
     * photo layer names the image ids; sequences are added first, so photos draw above them.
     */
    override fun onAttachedLayer() {
        map.style?.let {
            addLayerSequences(it)
            addLayerPhotos(it)
        }
    }

    override fun onAttachedListener() {
        onMapClickListener?.let { map.addOnMapClickListener(it) }
    }

    override fun onRemovedListener() {
        onMapClickListener?.let { map.removeOnMapClickListener(it) }
    }

    /**
     * Layers go before the source because a style source cannot be removed while layers still use
     * it.
     */
    override fun onRemovedLayer() {
        map.style?.let {
            it.removeLayer(SEQUENCES_LAYER_ID)
            it.removeLayer(PHOTOS_LAYER_ID)
        }
    }

    override fun onRemovedSource() {
        map.style?.let {
            it.removeSource(SOURCE_ID)
            it.removeImage(IMAGE_SELECTED_ID)
            it.removeImage(IMAGE_DESELECTED_ID)
        }
    }

    private fun addLayerSequences(style: Style) {
        val lineLayer =
            LineLayer(
                SEQUENCES_LAYER_ID,
                SOURCE_ID,
            ).withSourceLayer(SEQUENCES_SOURCE_ID)
                .apply {
                    val opacity: Float = 1.0f
                    // Width grows with zoom and narrows again past 16; at zoom 12, halfway between
                    // the stops at 10 and 14, the width is 3.
                    setProperties(
                        PropertyFactory.lineCap(Property.LINE_CAP_SQUARE),
                        PropertyFactory.lineColor(
                            match(
                                get(PROPERTY_ID),
                                literal(sequenceIdSelected ?: ""),
                                literal(ConstColor.PANORAMAX_COLOR_SELECTED),
                                literal(ConstColor.PANORAMAX_COLOR_DESELECTED),
                            ),
                        ),

                        PropertyFactory.lineOpacity(opacity),
                        PropertyFactory.lineWidth(
                            interpolate(
                                linear(),
                                zoom(),
                                stop(0, 0.5f),
                                stop(10, 2f),
                                stop(14, 4f),
                                stop(16, 5f),
                                stop(22, 3f),
                            ),
                        ),
                    )
                }
        style.addLayer(lineLayer)
    }

    private fun addLayerPhotos(style: Style) {
        val symbolLayer =
            SymbolLayer(
                PHOTOS_LAYER_ID,
                SOURCE_ID,
            ).withSourceLayer(PHOTOS_SOURCE_ID)
                .apply {
                    // Icons fade in between zooms 15 and 16, so opacity is 0.5 at 15.5 and photos
                    // are invisible below 15. Size goes from 0.4 to 0.8 over zooms 15 to 17,
                    // giving 0.6 at 16. Each icon turns by the feature's heading, and overlap is
                    // allowed so dense photos are not hidden by collision.
                    setProperties(
                        iconImage(
                            match(
                                get(PROPERTY_FIRST_SEQUENCE),
                                literal(sequenceIdSelected ?: ""),
                                literal(IMAGE_SELECTED_ID),
                                literal(IMAGE_DESELECTED_ID),
                            ),
                        ),
                        iconOpacity(
                            interpolate(
                                linear(),
                                zoom(),
                                stop(15, 0.0f),
                                stop(16, 1.0f),
                            ),
                        ),
                        iconSize(
                            interpolate(
                                linear(),
                                zoom(),
                                stop(15, 0.4f),
                                stop(17, 0.8f),
                                stop(22, 1f),
                            ),
                        ),
                        iconRotate(
                            get(PROPERTY_HEADING),
                        ),
                        iconAllowOverlap(true),
                    )
                }
        style.addLayer(symbolLayer)
    }

    /**
     * Queries only the photos layer, so line features never trigger a photo click. The top
     * rendered feature's id and first_sequence are passed to onClickPhoto as photo id and sequence
     * id. Returns true when a feature with properties was found, and otherwise false so the click
     * passes on to other listeners.
     */
    private fun queryFeatures(screenBox: RectF): Boolean {
        return map.queryRenderedFeatures(
            screenBox,
            PHOTOS_LAYER_ID,
        ).firstOrNull()
            ?.let { feature ->
                feature.properties()?.let {
                    onClickPhoto?.invoke(
                        it.get("id").asString,
                        it
                            .get(
                                PROPERTY_FIRST_SEQUENCE,
                            ).asString,
                    )
                    true
                }
            } ?: false
    }
}

private const val NAME = "MeGeoVisio"

/**
 * Layer and image ids are the keys for every add and remove in this class, so they must stay
 * unique within the style.
 */
private const val SOURCE_ID = "geovisio_me_source"
private const val SEQUENCES_LAYER_ID = "geovisio_me_sequences"
private const val PHOTOS_LAYER_ID = "geovisio_me_pictures"

private const val IMAGE_SELECTED_ID = "image_picture_selected"
private const val IMAGE_DESELECTED_ID = "image_picture_deselected"

/**
 * Names of the layers inside the vector tiles that withSourceLayer reads features from.
 */
private const val SEQUENCES_SOURCE_ID = "sequences"
private const val PHOTOS_SOURCE_ID = "pictures"

private const val PROPERTY_ID = "id"
private const val PROPERTY_FIRST_SEQUENCE = "first_sequence"
private const val PROPERTY_HEADING = "heading"

private const val MIN_ZOOM = 0f
private const val MAX_ZOOM = 15f
/**
 * USER_ID is replaced by userId once, and MapLibre fills {z}/{x}/{y} for each requested tile.
 */
private const val URL = "https://panoramax.openstreetmap.fr/api/users/USER_ID/map/{z}/{x}/{y}.mvt"
private const val PARAM_USER_ID = "USER_ID"
