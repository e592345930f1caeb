/*
 * Bundles a sequence's summary for the detail UI: name, first photo time, publish status, photo
 * count, ownership, optional author and send availability.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model

import com.pelvitia.panoramax.baba.core.ui.model.SequencePublishStatusUiModel
import kotlin.time.Instant

data class SequenceDetailUiModel(
    val id: String,
    val name: String,
    val firstPhotoTakenAt: Instant,
    val publishStatus: SequencePublishStatusUiModel,
    val totalPhotos: Int,
    val isUserOwner: Boolean,
    val author: AuthorUiModel?,
    val sendAvailability: SendAvailabilityUiModel,
)
