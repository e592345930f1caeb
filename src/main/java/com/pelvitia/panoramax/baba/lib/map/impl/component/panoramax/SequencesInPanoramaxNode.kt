/*
 * Shows the public Panoramax sequences and photos on a MapLibre map through the MapNode lifecycle.
 * onAttachedSource registers the vector tile source and four marker icons. onAttachedLayer adds
 * the sequence, photo and grid layers that draw from them, and onAttachedListener hooks up photo
 * clicks. The onRemoved methods undo these steps using the same ids from the companion object. The
 * selection ids and userId are mutable, but they are only read when the layers are built.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component.panoramax

import com.pelvitia.panoramax.baba.lib.map.impl.const_.ConstColor
import android.graphics.Bitmap

import com.pelvitia.panoramax.baba.lib.map.impl.component.PhotoClickListener
import com.pelvitia.panoramax.baba.lib.map.impl.lifecycle.MapNode

import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.sources.TileSet
import org.maplibre.android.style.sources.VectorSource

class SequencesInPanoramaxNode internal constructor(
    internal val map: MapLibreMap,
    private val photoSelectedBitmap: Bitmap,
    private val photoSelected360Bitmap: Bitmap,
    private val photoDeselectedBitmap: Bitmap,
    private val photoDeselected360Bitmap: Bitmap,
    internal var sequenceIdSelected: String?,
    internal var photoIdSelected: String?,
    internal var userId: String?,
    override val zIndex: Int?,
    internal val onClickPhoto: ((String, String) -> Unit)?
) : MapNode {

    /**
     * The click listener exists only when a photo callback was given, so nodes without one add
     * nothing to the map's click handling.
     */
    private val onMapClickListener = if (onClickPhoto != null) {
        PhotoClickListener(this)
    } else {
        null
    }

    override fun onAttachedSource() {
        // If the style is not loaded yet, style is null and nothing is added.
        map.style?.apply {
            addSource(
                VectorSource(
                    SOURCE_PANORAMAX,
                    TileSet("GeoVisio", "https://api.panoramax.xyz/api/map/{z}/{x}/{y}.mvt").apply {
                        // Tiles are requested for zoom levels 0 to 15; at deeper zoom MapLibre
                        // overzooms the level-15 tiles.
                        minZoom = 0f
                        maxZoom = 15f
                    }
                )
            )
            // These icon names must match the ones passed to getLayerPhotos below, because the
            // photo layer refers to its icons by name.
            addImage(IMAGE_PICTURE_SELECTED, photoSelectedBitmap)
            addImage(IMAGE_PICTURE_360_SELECTED, photoSelected360Bitmap)
            addImage(IMAGE_PICTURE_DESELECTED, photoDeselectedBitmap)
            addImage(IMAGE_PICTURE_360_DESELECTED, photoDeselected360Bitmap)
        }
    }

    override fun onAttachedLayer() {
        map.style?.apply {
            // The selection ids are passed by value, so changing them later has no effect until
            // the layers are added again.
            addLayer(
                getLayerSequences(
                    LAYER_PANORAMAX_SEQUENCES,
                    SOURCE_PANORAMAX,
                    sequenceIdSelected,
                    ConstColor.PANORAMAX_COLOR_DESELECTED
                ).apply {
                    // Excludes the current user's sequences
                    filter = Expression.all(
                        Expression.neq(Expression.get("account_id"), Expression.literal(userId ?: ""))
                    )

                }
            )
            addLayer(
                getLayerPhotos(
                    LAYER_PANORAMAX_PICTURE,
                    SOURCE_PANORAMAX,
                    sequenceIdSelected,
                    photoIdSelected,
                    IMAGE_PICTURE_SELECTED,
                    IMAGE_PICTURE_360_SELECTED,
                    IMAGE_PICTURE_DESELECTED,
                    IMAGE_PICTURE_360_DESELECTED
                ).apply {
                    // Uses the same account_id filter as the sequence layer, so a user's photos
                    // are hidden along with their sequences.
                    filter = Expression.all(
                        Expression.neq(Expression.get("account_id"), Expression.literal(userId ?: ""))
                    )

                }
            )
            // No account_id filter is set on the grid layer.
            addLayer(
                getLayerGrid(
                    LAYER_PANORAMAX_GRID,
                    SOURCE_PANORAMAX
                )
            )
        }
    }

    override fun onAttachedListener() {
        onMapClickListener?.let {
            map.addOnMapClickListener(it)
        }
    }

    override fun onRemovedSource() {
        map.style?.apply {
            removeSource(SOURCE_PANORAMAX)
            removeImage(IMAGE_PICTURE_SELECTED)
            removeImage(IMAGE_PICTURE_DESELECTED)
        }
    }

    /**
     * Removes the layers by the same ids used in onAttachedLayer; with a null style nothing is
     * removed.
     */
    override fun onRemovedLayer() {
        map.style?.apply {
            removeLayer(LAYER_PANORAMAX_SEQUENCES)
            removeLayer(LAYER_PANORAMAX_PICTURE)
            removeLayer(LAYER_PANORAMAX_GRID)
        }
    }

    override fun onRemovedListener() {
        onMapClickListener?.let {
            map.removeOnMapClickListener(it)
        }
    }

    companion object {
        /**
         * These ids differ from the ones in UserSequencesInPanoramaxNode, so both nodes can share
         * one style without clashing.
         */
        private const val SOURCE_PANORAMAX = "geovisio"
        private const val LAYER_PANORAMAX_SEQUENCES = "geovisio_sequences"
        private const val LAYER_PANORAMAX_PICTURE = "geovisio_pictures"
        private const val LAYER_PANORAMAX_GRID = "geovisio_grid"
        private const val IMAGE_PICTURE_SELECTED = "image_picture_selected"
        private const val IMAGE_PICTURE_360_SELECTED = "image_picture_360_selected"
        private const val IMAGE_PICTURE_DESELECTED = "image_picture_deselected"
        private const val IMAGE_PICTURE_360_DESELECTED = "image_picture_360_deselected"
    }
}
