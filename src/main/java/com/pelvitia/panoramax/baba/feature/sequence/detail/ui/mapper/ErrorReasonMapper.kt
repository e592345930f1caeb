/*
 * Maps each domain error reason one-to-one to the UI reason of the same name; the exhaustive when
 * stops compilation if a reason has no branch.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.mapper

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.ErrorReason
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.ErrorReasonUiModel

internal fun ErrorReason.toUiModel(): ErrorReasonUiModel =
    when (this) {
        ErrorReason.INTERNET -> ErrorReasonUiModel.INTERNET
        ErrorReason.OTHER -> ErrorReasonUiModel.OTHER
    }
