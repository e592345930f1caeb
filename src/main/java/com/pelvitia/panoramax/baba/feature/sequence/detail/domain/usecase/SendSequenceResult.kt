/*
 * Three outcomes of sending a sequence: success, failure, or authentication required.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase

sealed interface SendSequenceResult {
    data object Success : SendSequenceResult

    data object Failure : SendSequenceResult

    data object AuthenticationRequired : SendSequenceResult
}
