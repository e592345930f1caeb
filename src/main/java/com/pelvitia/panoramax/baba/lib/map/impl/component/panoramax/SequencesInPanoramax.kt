/*
 * Composable that places the public Panoramax layers into the map's composition as a
 * SequencesInPanoramaxNode. A remembered factory creates the node with the initial values. After
 * that, ComposeNode's update block pushes the photo, sequence and excluded-user values into it
 * whenever they change.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component.panoramax

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import com.pelvitia.panoramax.baba.core.ui.component.SequencesInPanoramaxSelectedPhotoUpdate
import com.pelvitia.panoramax.baba.core.ui.component.SequencesInPanoramaxSelectedSequenceUpdate
import com.pelvitia.panoramax.baba.core.ui.component.SequencesInPanoramaxExcludedUserUpdate
import com.pelvitia.panoramax.baba.lib.map.impl.MapCompose
import com.pelvitia.panoramax.baba.lib.map.impl.R
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.MapApplier
import com.pelvitia.panoramax.baba.lib.map.impl.util.res.bitmapResource

/**
 * The public Panoramax sequences and photos (less those of [userId]), with the selected sequence
 * and photo set apart; [onClickPhoto] gets the tapped photo's id and its sequence id.
 */
@Composable
fun SequencesInPanoramax(
    sequenceIdSelected: String? = null,
    photoIdSelected: String? = null,
    userId: String? = null,
    zIndex: Int? = null,
    onClickPhoto: ((String, String) -> Unit)? = null,
) {
    // The same two bitmaps serve for flat and 360 photos alike.
    val photoSelectedBitmap = R.drawable.ic_photo_selected.bitmapResource()
    val photoDeselectedBitmap = R.drawable.ic_photo_deselected.bitmapResource()
    // Throws ClassCastException when called outside a composition driven by MapApplier, so this
    // must sit inside a map composition.
    val applier = currentComposer.applier as MapApplier
    // The node is built once; the selections and the user reach it through update.
    val factory = remember(applier, photoSelectedBitmap, photoDeselectedBitmap, zIndex, onClickPhoto) {
        {
            SequencesInPanoramaxNode(
                map = applier.map,
                photoSelectedBitmap = photoSelectedBitmap,
                photoSelected360Bitmap = photoSelectedBitmap,
                photoDeselectedBitmap = photoDeselectedBitmap,
                photoDeselected360Bitmap = photoDeselectedBitmap,
                sequenceIdSelected = sequenceIdSelected,
                photoIdSelected = photoIdSelected,
                userId = userId,
                zIndex = zIndex,
                onClickPhoto = onClickPhoto,
            )
        }
    }
    // Each set runs its block when the node is inserted, and again whenever its value differs from
    // the previous composition's.
    ComposeNode<SequencesInPanoramaxNode, MapApplier>(
        factory = factory,
        update = {
            set(photoIdSelected, SequencesInPanoramaxSelectedPhotoUpdate(photoIdSelected))
            set(sequenceIdSelected, SequencesInPanoramaxSelectedSequenceUpdate(sequenceIdSelected))
            set(userId, SequencesInPanoramaxExcludedUserUpdate(userId))
        },
    )
}

/**
 * Preview with every argument at its default: no selection, no excluded user and no click handler.
 */
@PreviewMapLibre
@Composable
private fun SequencesInPanoramaxPreview() {
    MapCompose {
        SequencesInPanoramax()
    }
}
