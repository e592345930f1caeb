/*
 * Sends every not-submitted sequence, or one sequence by id.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.api

interface SendSequenceApi {
    suspend fun sendNotSubmittedSequences(): Result<Unit>

    suspend fun sendSequence(sequenceId: String): Result<Unit>
}
