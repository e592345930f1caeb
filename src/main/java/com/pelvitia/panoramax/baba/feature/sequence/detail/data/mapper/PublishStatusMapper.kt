package com.pelvitia.panoramax.baba.feature.sequence.detail.data.mapper

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.PublishStatus
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PublishStatusDso

/**
 * No else branch, so a status added to PublishStatusDso stops compiling here until it gets a
 * domain counterpart.
 */
fun PublishStatusDso.toDomain() = when (this) {
  PublishStatusDso.NOT_SUBMITTED -> PublishStatus.NOT_SUBMITTED
  PublishStatusDso.WAITING -> PublishStatus.WAITING
  PublishStatusDso.SENDING -> PublishStatus.SENDING
  PublishStatusDso.PUBLISHED -> PublishStatus.PUBLISHED
  PublishStatusDso.FAILURE -> PublishStatus.FAILURE
  PublishStatusDso.WAITING_FOR_PROCESS -> PublishStatus.WAITING_FOR_PROCESS
}
