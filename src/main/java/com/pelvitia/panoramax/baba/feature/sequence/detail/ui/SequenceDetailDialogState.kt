/*
 * Models which dialog the sequence detail screen has open. Most cases are stateless objects, while
 * Direction and UpdateLocation carry the photo id and the values that dialog edits.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.LatLng

sealed interface SequenceDetailDialogState {
    data object CanNotSend : SequenceDetailDialogState

    data object MissingLocation : SequenceDetailDialogState

    data object MapStyle : SequenceDetailDialogState

    data object DeletePhotos : SequenceDetailDialogState

    data object DeleteSequence : SequenceDetailDialogState

    data object Deleting : SequenceDetailDialogState

    data object EditName : SequenceDetailDialogState

    data object ConfirmSendSequences : SequenceDetailDialogState

    data object Closed : SequenceDetailDialogState

    /**
     * latLng is nullable here, unlike in UpdateLocation, so this dialog can be built for a photo
     * that has no coordinates.
     */
    data class Direction(
        val photoId: String,
        val direction: Float,
        val latLng: LatLng?,
    ) : SequenceDetailDialogState

    data class UpdateLocation(
        val photoId: String,
        val latLng: LatLng,
    ) : SequenceDetailDialogState
}
