/*
 * Declares a composable that adds one user's sequences and photos to the enclosing map as a
 * MySequencesInPanoramaxNode, and keeps the node's highlighted sequence in step with
 * sequenceIdSelected.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component.panoramax

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import com.pelvitia.panoramax.baba.lib.map.impl.MapCompose
import com.pelvitia.panoramax.baba.lib.map.impl.R
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.MapApplier
import com.pelvitia.panoramax.baba.lib.map.impl.util.res.bitmapResource

@Composable
fun MySequencesInPanoramax(
    userId: String,
    sequenceIdSelected: String?,
    onClickPhoto: ((String, String) -> Unit)? = null,
) {

    val photoDeselectedBitmap = R.drawable.ic_photo_deselected.bitmapResource()
    val photoSelectedBitmap = R.drawable.ic_photo_selected.bitmapResource()

    // The cast fails unless this runs inside a composition whose applier is a MapApplier, as
    // MapCompose provides in the preview below.
    val applier = currentComposer.applier as MapApplier
    val factory =
        remember(
            applier,
            userId,
            photoSelectedBitmap,
            photoDeselectedBitmap,
            sequenceIdSelected,
            onClickPhoto,
        ) {

            {
                MySequencesInPanoramaxNode(
                    map = applier.map,
                    userId = userId,
                    sequenceIdSelected = sequenceIdSelected,
                    photoSelectedBitmap = photoSelectedBitmap,
                    photoDeselectedBitmap = photoDeselectedBitmap,
                    onClickPhoto = onClickPhoto,
                )
            }
        }
    // update(sequenceIdSelected) reruns its block only when the value differs from the previous
    // composition, so a selection change restyles the existing node rather than building a new
    // one.
    ComposeNode<MySequencesInPanoramaxNode, MapApplier>(
        factory = factory,
        update = {
            update(sequenceIdSelected) { updateSequenceIdSelected(sequenceIdSelected) }
        },
    )
}

@PreviewMapLibre
@Composable
private fun MySequencesInPanoramaxPreview() {
    MapCompose {
        // No click callback is passed, so the node registers no map click listener.
        MySequencesInPanoramax(
            userId = "",
            sequenceIdSelected = null,
        )
    }
}
