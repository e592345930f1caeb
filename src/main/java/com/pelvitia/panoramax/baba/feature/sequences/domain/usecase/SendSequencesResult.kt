/*
 * Three outcomes of sending sequences; because the type is sealed, a when over it needs no else
 * branch.
 */
package com.pelvitia.panoramax.baba.feature.sequences.domain.usecase

/**
 * Closed set of send outcomes.
 */
sealed interface SendSequencesResult {
    data object AuthenticationRequired : SendSequencesResult

    data object Error : SendSequencesResult

    data object Success : SendSequencesResult
}
