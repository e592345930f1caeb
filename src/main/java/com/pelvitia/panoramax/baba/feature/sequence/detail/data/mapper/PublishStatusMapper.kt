/*
 * Maps each stored publish status to its domain counterpart; Sending and Failure also carry over
 * their count of published photos.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.data.mapper

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.SequenceDetail.PublishStatus
import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceDso.PublishStatusDso

/**
 * Sending and Failure are matched with is so that totalPhotosPublished can be read after the smart
 * cast; the other cases match single values.
 */
fun PublishStatusDso.toDomain() = when (this) {
  PublishStatusDso.NotSubmitted -> PublishStatus.NotSubmitted
  PublishStatusDso.Waiting -> PublishStatus.Waiting
  is PublishStatusDso.Sending -> PublishStatus.Sending(totalPhotosPublished)
  PublishStatusDso.Published -> PublishStatus.Published
  is PublishStatusDso.Failure -> PublishStatus.Failure(totalPhotosPublished)
  PublishStatusDso.WaitingForProcess -> PublishStatus.WaitingForProcess
  PublishStatusDso.Hidden -> PublishStatus.Hidden
}
