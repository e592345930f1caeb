package com.pelvitia.panoramax.baba.core.ui.statemachine

import kotlinx.coroutines.flow.Flow

/**
 * Creates a state machine.
 * Receives and process effects to a list of actions to make the reduction of the state.
 */
interface StateMachine<State, Ef : Effect<State>> {
    /**
     * Extra flows are merged with the effects sent through send or trySend.
     */
    fun createState(vararg flow: Flow<Ef>): Flow<State>
    suspend fun send(effect: Ef)
    suspend fun trySend(effect: Ef)
}

/** Wraps a non-blank text (a description may also be Unit or null) in brackets for logging, or returns an empty string. */
internal fun Any?.format(): String = (this as? String)?.takeIf { !it.isBlank() }?.let { "[$it]" } ?: ""
