/*
 * Callers pass only a sequence id; how the work is queued stays hidden.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.background.sendsequence

/**
 * Queues the background chain that sends one sequence to the server.
 */
internal interface SendSequenceBackground {
    suspend fun start(sequenceId: String)
}
