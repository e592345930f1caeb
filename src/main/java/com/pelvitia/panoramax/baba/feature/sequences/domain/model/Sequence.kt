/*
 * Immutable summary of one photo sequence, holding its owner flag and a publish state taken from a
 * nested set of states.
 */
package com.pelvitia.panoramax.baba.feature.sequences.domain.model

import kotlin.time.Instant

data class Sequence(
    val id: String,
    val name: String,
    val firstPhotoTakenAt: Instant,
    val totalPhotos: Int,
    val photoThumbUri: String?,
    val isUserOwner: Boolean,
    val publishStatus: PublishStatus,
) {
    /**
     * This interface is not sealed, so a when over it needs an else branch; Sending and Failure
     * carry a published-photo count.
     */
    interface PublishStatus {
        data object Hidden : PublishStatus
        data object NotSubmitted : PublishStatus
        data object Waiting : PublishStatus
        data class Sending(val totalPhotosPublished: Int) : PublishStatus
        data class Failure(val totalPhotosPublished: Int) : PublishStatus
        data object WaitingForProcess : PublishStatus
        data object Published : PublishStatus
    }
}
