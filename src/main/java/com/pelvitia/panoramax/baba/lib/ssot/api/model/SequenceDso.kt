/*
 * Summarises a photo sequence with an owner flag, optional author, three optional thumbnail URIs,
 * photo counts and a publish status drawn from a sealed hierarchy.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.model

import kotlin.time.Instant

data class SequenceDso(
  val id: String,
  val name: String,
  val firstPhotoTakenAt: Instant,
  val isUserOwner: Boolean,
  val author: AuthorDso?,
  val photoThumbUri: String?,
  val firstPhotoThumbUri: String?,
  val lastPhotoThumbUri: String?,
  val totalPhotos: Int,
  val totalPhotosMissingLocation: Int,
  val publishStatus: PublishStatusDso,
) {
    /**
     * Sealed, so an exhaustive when must cover all seven cases; only Sending and Failure carry a
     * count of published photos.
     */
    sealed interface PublishStatusDso {
        data object NotSubmitted : PublishStatusDso
        data class Sending(val totalPhotosPublished: Int) : PublishStatusDso
        data object Published : PublishStatusDso
        data object WaitingForProcess : PublishStatusDso
        data class Failure(val totalPhotosPublished: Int) : PublishStatusDso
        data object Hidden : PublishStatusDso
        data object Waiting : PublishStatusDso
    }
}
