package com.pelvitia.panoramax.baba.feature.map.ui.mapper

import com.pelvitia.panoramax.baba.core.ui.model.PublishStatusUiModel
import com.pelvitia.panoramax.baba.feature.map.domain.model.PublishStatus

/**
 * The when has no else branch, so a new status won't compile until it is mapped here.
 */
fun PublishStatus.toDomain() = when (this) {
    PublishStatus.NOT_SUBMITTED -> PublishStatusUiModel.NOT_SUBMITTED
    PublishStatus.WAITING -> PublishStatusUiModel.WAITING
    PublishStatus.SENDING -> PublishStatusUiModel.SENDING
    PublishStatus.PUBLISHED -> PublishStatusUiModel.PUBLISHED
    PublishStatus.FAILURE -> PublishStatusUiModel.FAILURE
    PublishStatus.WAITING_FOR_PROCESS -> PublishStatusUiModel.WAITING_FOR_PROCESS
}
