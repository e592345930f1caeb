/*
 * Converts domain sequences into list UI models. Fields are copied as they are, and the publish
 * status is mapped case by case.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui.mapper

import com.pelvitia.panoramax.baba.core.ui.model.SequencePublishStatusUiModel
import com.pelvitia.panoramax.baba.feature.sequences.domain.model.Sequence
import com.pelvitia.panoramax.baba.feature.sequences.ui.model.SequenceUiModel

/**
 * Only publishStatus is transformed; the other six fields pass through unchanged.
 */
internal fun Sequence.toUiModel(): SequenceUiModel =
    SequenceUiModel(
        id = id,
        name = name,
        firstPhotoTakenAt = firstPhotoTakenAt,
        totalPhotos = totalPhotos,
        photoThumbUri = photoThumbUri,
        isUserOwner = isUserOwner,
        publishStatus = publishStatus.toUiModel(),
    )

/**
 * Sending and Failure keep their count of photos already published, so Sending with 12 published
 * becomes Sending(12). Any status not listed maps to Hidden.
 */
internal fun Sequence.PublishStatus.toUiModel(): SequencePublishStatusUiModel =
    when (this) {
        Sequence.PublishStatus.NotSubmitted -> SequencePublishStatusUiModel.NotSubmitted
        Sequence.PublishStatus.Waiting -> SequencePublishStatusUiModel.Waiting
        is Sequence.PublishStatus.Sending -> SequencePublishStatusUiModel.Sending(totalPhotosPublished)
        Sequence.PublishStatus.Published -> SequencePublishStatusUiModel.Published
        is Sequence.PublishStatus.Failure -> SequencePublishStatusUiModel.Failure(totalPhotosPublished)
        Sequence.PublishStatus.WaitingForProcess -> SequencePublishStatusUiModel.WaitingForProcess
        Sequence.PublishStatus.Hidden -> SequencePublishStatusUiModel.Hidden
        else -> SequencePublishStatusUiModel.Hidden
    }
