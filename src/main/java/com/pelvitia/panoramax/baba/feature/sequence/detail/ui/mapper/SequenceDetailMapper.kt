/*
 * Turns a domain SequenceDetail into the screen's UI model. It maps the nested publish status and
 * the optional author, and derives whether the sequence may be sent. The status mapper below
 * carries totalPhotosPublished into the Sending and Failure UI states. The other states carry no
 * count.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.mapper

import com.pelvitia.panoramax.baba.core.ui.model.SequencePublishStatusUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.SequenceDetail
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.SequenceDetail.PublishStatus
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.AuthorUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.SendAvailabilityUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.SequenceDetailUiModel

/**
 * Only a sequence not yet sent, or whose send failed, can be sent; it needs every photo located.
 */
internal fun SequenceDetail.toUiModel(): SequenceDetailUiModel =
    SequenceDetailUiModel(
        id = id,
        name = name,
        firstPhotoTakenAt = firstPhotoTakenAt,
        publishStatus = publishStatus.toUiModel(),
        totalPhotos = totalPhotos,
        isUserOwner = isUserOwner,
        author = author?.let { AuthorUiModel(it.id, it.name) },
        sendAvailability = when {
            // The status is checked first, so a Published sequence with unlocated photos still
            // gives UNSUPPORTED, not MISSING_LOCATION. Failure is tested by type because it
            // carries data, while NotSubmitted is compared by equality.
            publishStatus != PublishStatus.NotSubmitted && publishStatus !is PublishStatus.Failure -> SendAvailabilityUiModel.UNSUPPORTED
            // For example, a NotSubmitted sequence with 3 unlocated photos gives MISSING_LOCATION,
            // and with 0 it falls through to OK.
            totalPhotosMissingLocation > 0 -> SendAvailabilityUiModel.MISSING_LOCATION
            else -> SendAvailabilityUiModel.OK
        },
    )

/**
 * This when is exhaustive over the seven states, so a new state breaks compilation until it is
 * mapped. Hidden and WaitingForProcess map to UI objects of the same name.
 */
internal fun PublishStatus.toUiModel(): SequencePublishStatusUiModel =
    when (this) {
        PublishStatus.NotSubmitted -> SequencePublishStatusUiModel.NotSubmitted
        PublishStatus.Waiting -> SequencePublishStatusUiModel.Waiting
        is PublishStatus.Sending -> SequencePublishStatusUiModel.Sending(totalPhotosPublished)
        PublishStatus.Published -> SequencePublishStatusUiModel.Published
        is PublishStatus.Failure -> SequencePublishStatusUiModel.Failure(totalPhotosPublished)
        PublishStatus.WaitingForProcess -> SequencePublishStatusUiModel.WaitingForProcess
        PublishStatus.Hidden -> SequencePublishStatusUiModel.Hidden
    }
