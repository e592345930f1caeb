/*
 * Maps the data-layer publish status to the domain one, case by case. Because the when has no else
 * branch, a new data-layer status will not compile until it is mapped here.
 */
package com.pelvitia.panoramax.baba.feature.sequences.data.mapper

import com.pelvitia.panoramax.baba.feature.sequences.domain.model.Sequence.PublishStatus
import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceDso.PublishStatusDso

fun PublishStatusDso.toDomain(): PublishStatus {
    return when (this) {
        PublishStatusDso.NotSubmitted -> PublishStatus.NotSubmitted
        PublishStatusDso.Waiting -> PublishStatus.Waiting
        is PublishStatusDso.Sending -> PublishStatus.Sending(totalPhotosPublished)
        PublishStatusDso.Published -> PublishStatus.Published
        is PublishStatusDso.Failure -> PublishStatus.Failure(totalPhotosPublished)
        PublishStatusDso.WaitingForProcess -> PublishStatus.WaitingForProcess
        PublishStatusDso.Hidden -> PublishStatus.Hidden
    }
}
