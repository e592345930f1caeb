/*
 * Composable that adds a UserSequencesInPanoramaxNode for one user's sequences and photos on their
 * own instance. Unlike the public layer, the user and the instance are fixed for a node's whole
 * life. A remembered factory builds the node with them, and key swaps in a new node when either
 * one changes. Only the photo and sequence selections are pushed afterwards, through update.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component.panoramax

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import com.pelvitia.panoramax.baba.core.ui.component.UserSequencesInPanoramaxSelectedPhotoUpdate
import com.pelvitia.panoramax.baba.core.ui.component.UserSequencesInPanoramaxSelectedSequenceUpdate
import com.pelvitia.panoramax.baba.lib.map.impl.MapCompose
import com.pelvitia.panoramax.baba.lib.map.impl.R
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.MapApplier
import com.pelvitia.panoramax.baba.lib.map.impl.util.res.bitmapResource

/**
 * The sequences and photos of [userId] on the user's own instance ([userInstanceUrl]); nothing is
 * shown until both are known. [onClickPhoto] gets the tapped photo's id and its sequence id.
 */
@Composable
fun UserSequencesInPanoramax(
    userId: String?,
    userInstanceUrl: String?,
    sequenceIdSelected: String? = null,
    photoIdSelected: String? = null,
    zIndex: Int? = null,
    onClickPhoto: ((String, String) -> Unit)? = null,
) {
    // The same two bitmaps serve for flat and 360 photos.
    val photoSelectedBitmap = R.drawable.ic_photo_selected.bitmapResource()
    val photoDeselectedBitmap = R.drawable.ic_photo_deselected.bitmapResource()
    // Throws ClassCastException outside a composition driven by MapApplier.
    val applier = currentComposer.applier as MapApplier
    // The source is built from the user and the instance, so a change of either makes a new node.
    val factory = remember(applier, photoSelectedBitmap, photoDeselectedBitmap, userId, userInstanceUrl, zIndex, onClickPhoto) {
        {
            UserSequencesInPanoramaxNode(
                map = applier.map,
                photoSelectedBitmap = photoSelectedBitmap,
                photoSelected360Bitmap = photoSelectedBitmap,
                photoDeselectedBitmap = photoDeselectedBitmap,
                photoDeselected360Bitmap = photoDeselectedBitmap,
                sequenceIdSelected = sequenceIdSelected,
                photoIdSelected = photoIdSelected,
                userId = userId,
                userInstanceUrl = userInstanceUrl,
                zIndex = zIndex,
                onClickPhoto = onClickPhoto,
            )
        }
    }
    // Changing userId or userInstanceUrl leaves this key group, so Compose removes the old node
    // and inserts a new one from the fresh factory.
    key(userId, userInstanceUrl) {
        // Each set runs on insertion and again whenever its value changes, so a node newly created
        // by the key starts with the current selections.
        ComposeNode<UserSequencesInPanoramaxNode, MapApplier>(
            factory = factory,
            update = {
                set(photoIdSelected, UserSequencesInPanoramaxSelectedPhotoUpdate(photoIdSelected))
                set(sequenceIdSelected, UserSequencesInPanoramaxSelectedSequenceUpdate(sequenceIdSelected))
            },
        )
    }
}

@PreviewMapLibre
@Composable
private fun UserSequencesInPanoramaxPreview() {
    MapCompose {
        // Passing null for both exercises the not-yet-known case.
        UserSequencesInPanoramax(userId = null, userInstanceUrl = null)
    }
}
