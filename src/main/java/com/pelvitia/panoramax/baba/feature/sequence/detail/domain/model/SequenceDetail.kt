/*
 * Summarizes one sequence with its first capture time, photo counts, ownership and optional
 * author, plus a sealed set of publish states that when expressions can match exhaustively.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

data class SequenceDetail @OptIn(ExperimentalTime::class) constructor(
    val id: String,
    val name: String,
    val firstPhotoTakenAt: Instant,
    val publishStatus: PublishStatus,
    val totalPhotos: Int,
    val totalPhotosMissingLocation: Int,
    val isUserOwner: Boolean,
    val author: Author?
) {
    sealed interface PublishStatus {
        data object Waiting : PublishStatus
        data object WaitingForProcess : PublishStatus
        data object Hidden : PublishStatus
        data object Published : PublishStatus
        data object NotSubmitted : PublishStatus
        /**
         * Only Sending and Failure carry a number, the count of photos already published; the
         * other states are singletons.
         */
        data class Sending(val totalPhotosPublished: Int) : PublishStatus
        data class Failure(val totalPhotosPublished: Int) : PublishStatus
    }
}
