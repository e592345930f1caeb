package com.pelvitia.panoramax.baba.feature.sequences.data.mapper

import com.pelvitia.panoramax.baba.feature.sequences.domain.model.PublishStatus
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PublishStatusDso

fun PublishStatusDso.toDomain(): PublishStatus {
    // This exhaustive when has no else branch, so adding a PublishStatusDso value breaks
    // compilation until it is mapped here.
    return when (this) {
        PublishStatusDso.NOT_SUBMITTED -> PublishStatus.NOT_SUBMITTED
        PublishStatusDso.WAITING -> PublishStatus.WAITING
        PublishStatusDso.SENDING -> PublishStatus.SENDING
        PublishStatusDso.PUBLISHED -> PublishStatus.PUBLISHED
        PublishStatusDso.FAILURE -> PublishStatus.FAILURE
        PublishStatusDso.WAITING_FOR_PROCESS -> PublishStatus.WAITING_FOR_PROCESS
    }
}
