/*
 * Holds one sequence's display data: its name, the time of its first photo, its photo count, an
 * optional thumbnail, its ownership and its publish status.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui.model

import com.pelvitia.panoramax.baba.core.ui.model.SequencePublishStatusUiModel
import kotlin.time.Instant

data class SequenceUiModel(
    val id: String,
    val name: String,
    val firstPhotoTakenAt: Instant,
    val totalPhotos: Int,
    val photoThumbUri: String?,
    val isUserOwner: Boolean,
    val publishStatus: SequencePublishStatusUiModel,
)
