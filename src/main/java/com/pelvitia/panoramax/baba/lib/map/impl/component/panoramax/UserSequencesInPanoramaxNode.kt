/*
 * Shows a given user's own Panoramax sequences and photos as a separate MapLibre overlay. It
 * follows the same MapNode attach and remove steps as the public node, but with its own source,
 * layer and icon ids. Its tiles come from a per-user endpoint on the user's instance, and the
 * sequences are drawn in a fixed colour.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component.panoramax

import android.graphics.Bitmap

import com.pelvitia.panoramax.baba.lib.map.impl.component.PhotoClickListener
import com.pelvitia.panoramax.baba.lib.map.impl.lifecycle.MapNode

import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.style.sources.TileSet
import org.maplibre.android.style.sources.VectorSource

class UserSequencesInPanoramaxNode internal constructor(
    internal val map: MapLibreMap,
    private val photoSelectedBitmap: Bitmap,
    private val photoSelected360Bitmap: Bitmap,
    private val photoDeselectedBitmap: Bitmap,
    private val photoDeselected360Bitmap: Bitmap,
    internal var sequenceIdSelected: String?,
    internal var photoIdSelected: String?,
    private val userId: String?,
    private val userInstanceUrl: String?,
    override val zIndex: Int?,
    internal val onClickPhoto: ((String, String) -> Unit)?

) : MapNode {

    /**
     * Built only when onClickPhoto is set; the same listener object is passed to both add and
     * remove so that removal finds it.
     */
    private val onMapClickListener = if (onClickPhoto != null) {
        PhotoClickListener(this)
    } else {
        null
    }

    override fun onAttachedSource() {
        map.style?.apply {
            // The source is added only when both userId and userInstanceUrl are known, but the
            // icons are added either way.
            if(userId != null && userInstanceUrl != null){
                addSource(
                    VectorSource(
                        SOURCE_USER,
                        TileSet(
                            "GeoVisioMe",
                            "{instance}/api/users/{user_id}/map/{z}/{x}/{y}.mvt"
                                .replace("{instance}",userInstanceUrl)
                                .replace("{user_id}",userId)
                        ).apply {
                            // Uses the same zoom range as the public source, 0 to 15.
                            minZoom = 0f
                            maxZoom = 15f
                        }
                    )
                )
            }

            addImage(IMAGE_USER_PICTURE_SELECTED, photoSelectedBitmap)
            addImage(IMAGE_USER_PICTURE_360_SELECTED, photoSelected360Bitmap)
            addImage(IMAGE_USER_PICTURE_DESELECTED, photoDeselectedBitmap)
            addImage(IMAGE_USER_PICTURE_360_DESELECTED, photoDeselected360Bitmap)
        }
    }

    override fun onAttachedLayer() {
        map.style?.apply {
            // Unlike the public node, no account_id filter is set, because the source URL is
            // already scoped to this user.
            addLayer(
                getLayerSequences(
                    LAYER_USER_SEQUENCES,
                    SOURCE_USER,
                    sequenceIdSelected,
                    "#8338ec"
                )
            )
            // Uses the me-specific icon names, so they do not overwrite the public node's icons on
            // the shared style.
            addLayer(
                getLayerPhotos(
                    LAYER_USER_PICTURE,
                    SOURCE_USER,
                    sequenceIdSelected,
                    photoIdSelected,
                    IMAGE_USER_PICTURE_SELECTED,
                    IMAGE_USER_PICTURE_360_SELECTED,
                    IMAGE_USER_PICTURE_DESELECTED,
                    IMAGE_USER_PICTURE_360_DESELECTED
                )
            )
            addLayer(
                getLayerGrid(
                    LAYER_USER_GRID,
                    SOURCE_USER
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
            // Uses the same ids as onAttachedSource; with a null style nothing is removed.
            removeSource(SOURCE_USER)
            removeImage(IMAGE_USER_PICTURE_SELECTED)
            removeImage(IMAGE_USER_PICTURE_DESELECTED)
        }
    }

    override fun onRemovedLayer() {
        map.style?.apply {
            removeLayer(LAYER_USER_SEQUENCES)
            removeLayer(LAYER_USER_PICTURE)
            removeLayer(LAYER_USER_GRID)
        }
    }

    override fun onRemovedListener() {
        onMapClickListener?.let {
            map.removeOnMapClickListener(it)
        }
    }

    companion object {
        /**
         * Kept separate from the public node's ids so both overlays can be attached at the same
         * time.
         */
        private const val SOURCE_USER = "geovisio_me"
        private const val LAYER_USER_SEQUENCES = "geovisio_me_sequences"
        private const val LAYER_USER_PICTURE = "geovisio_me_pictures"
        private const val LAYER_USER_GRID = "geovisio_me_grid"
        private const val IMAGE_USER_PICTURE_SELECTED = "image_picture_me_selected"
        private const val IMAGE_USER_PICTURE_360_SELECTED = "image_picture_me_360_selected"
        private const val IMAGE_USER_PICTURE_DESELECTED = "image_picture_me_deselected"
        private const val IMAGE_USER_PICTURE_360_DESELECTED = "image_picture_me_360_deselected"
    }
}
