/*
 * Turns effects into a stream of states. Effects from the internal channel and from the caller's
 * flows are merged and each is executed against the latest state, yielding a batch of actions.
 * Non-empty batches are then folded into the state one action at a time. The local state variable
 * links both stages, so later effects see the last emitted state. send and trySend feed the
 * channel, which delivers only while the returned flow is collected.
 */
package com.pelvitia.panoramax.baba.core.ui.statemachine

import co.touchlab.kermit.Logger
import com.pelvitia.panoramax.baba.core.ui.ext.flatMapMergeUnique
import com.pelvitia.panoramax.baba.core.ui.ext.retainRunningFold
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Creates a state machine.
 * Receives and process one effect to a list of actions to make the reduction of the state.
 */
class DefaultStateMachine<State, Ef : Effect<State>>(
    private val machineName: String,
    private val initialValue: () -> State,
) : StateMachine<State, Ef> {

    /**
     * A rendezvous channel: send suspends until a collector receives, and trySend fails
     * immediately when none is waiting.
     */
    private val effects = Channel<Ef>()

    override fun createState(vararg flow: Flow<Ef>): Flow<State> {
        var state: State = initialValue()
        // Effects are keyed by key(), falling back to their class simple name when it is null.
        return merge(effects.receiveAsFlow(), *flow)
            .flatMapMergeUnique(keySelector = { it.key() ?: it::class.simpleName.toString() }) { effect ->
                Logger.v(
                    tag = machineName,
                ) { "Executing effect: ${effect::class.simpleName} ${effect.getDescription(state).format()}" }
                effect.execute(state)
            }
            .filter { actions -> actions.isNotEmpty() }
            .retainRunningFold(initial = state) { currentState, actions ->
                Logger.v(
                    tag = machineName,
                ) { "Reducing batch of actions [${actions.joinToString { it::class.simpleName.toString() }.format()}]" }
                // Actions apply in list order, each reducing the previous action's result.
                actions.fold(currentState) { acc, action ->
                    Logger.v(
                        tag = machineName,
                    ) { "Reducing action: ${action::class.simpleName} ${action.getDescription(acc).format()}" }
                    action.reduce(acc)
                }
            }
            .onEach { newState ->
                Logger.v(
                    tag = machineName,
                ) { "New state: ${newState?.let { it::class.simpleName }} ${newState.toString().format()}" }
                // Stored so the next executed effect reads this state.
                state = newState
            }
    }

    override suspend fun send(effect: Ef) {
        effects.send(effect)
    }

    override suspend fun trySend(effect: Ef) {
        effects.trySend(effect)
    }
}
