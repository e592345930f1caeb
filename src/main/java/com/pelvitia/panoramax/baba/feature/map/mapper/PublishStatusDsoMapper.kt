/*
 * Converts a stored publication status into the domain status, constant for constant, for use in
 * sequence details.
 */
package com.pelvitia.panoramax.baba.feature.map.mapper

import com.pelvitia.panoramax.baba.feature.map.domain.model.PublishStatus
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PublishStatusDso

/**
 * The when covers every constant with no else branch, so a new stored status stops compilation
 * here until it is mapped.
 */
internal fun PublishStatusDso.toDomain(): PublishStatus = when (this) {
    PublishStatusDso.NOT_SUBMITTED -> PublishStatus.NOT_SUBMITTED
    PublishStatusDso.WAITING -> PublishStatus.WAITING
    PublishStatusDso.SENDING -> PublishStatus.SENDING
    PublishStatusDso.PUBLISHED -> PublishStatus.PUBLISHED
    PublishStatusDso.FAILURE -> PublishStatus.FAILURE
    PublishStatusDso.WAITING_FOR_PROCESS -> PublishStatus.WAITING_FOR_PROCESS
}
