/*
 * Wraps a sequence detail load as either the loaded detail or an error reason, so callers can
 * match both cases exhaustively.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.ErrorReason
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.SequenceDetail

sealed interface SequenceDetailResult {
    data class Success(
        val sequenceDetail: SequenceDetail,
    ) : SequenceDetailResult
    data class Error(
        val reason: ErrorReason,
    ) : SequenceDetailResult
}
