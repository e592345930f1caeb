/*
 * Maps the domain PublishStatus to the shared core PublishStatusUiModel, one constant to one, for
 * all six states.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.mapper

import com.pelvitia.panoramax.baba.core.ui.model.PublishStatusUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.PublishStatus

/**
 * This is an exhaustive when with no else branch, so adding a domain status breaks compilation
 * here until it is mapped.
 */
internal fun PublishStatus.toUiModel(): PublishStatusUiModel =
  when (this) {
    PublishStatus.NOT_SUBMITTED -> PublishStatusUiModel.NOT_SUBMITTED
    PublishStatus.WAITING -> PublishStatusUiModel.WAITING
    PublishStatus.SENDING -> PublishStatusUiModel.SENDING
    PublishStatus.PUBLISHED -> PublishStatusUiModel.PUBLISHED
    PublishStatus.FAILURE -> PublishStatusUiModel.FAILURE
    PublishStatus.WAITING_FOR_PROCESS -> PublishStatusUiModel.WAITING_FOR_PROCESS
  }
