/*
 * Tests DefaultStateMachine with an Int state. Add actions add to the state, and AddTwice effects
 * emit one list of two Add actions. Each test collects the first two states that createState
 * emits.
 */
package com.pelvitia.panoramax.baba.core.ui.statemachine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DefaultStateMachineTest {
    /**
     * Reduces by adding n: from state 1, Add(3) gives 4.
     */
    private class Add(private val n: Int) : Action<Int> {
        override fun reduce(state: Int) = state + n
        override fun getDescription(state: Int) = "+$n"
    }

    /**
     * Every instance describes itself as Unit, whatever n is.
     */
    private class AddTwice(private val n: Int) : Effect<Int> {
        override fun execute(state: Int): Flow<List<Action<Int>>> = flowOf(listOf(Add(n), Add(n)))
        override fun getDescription(state: Int) = Unit
    }

    @Test
    fun `an effect's actions reduce the state in order, starting from the initial state`() = runBlocking {
        val machine = DefaultStateMachine<Int, AddTwice>("test") { 1 }

        val states = machine.createState(flowOf(AddTwice(3))).take(2).toList()

        // The first state is the initial 1. The second is 1 + 3 + 3 = 7, not 4, so both actions of
        // the one emitted list produce a single new state.
        assertEquals(listOf(1, 7), states)
    }

    @Test
    fun `a burst of effects with one key keeps the machine running, only the last one acts`() = runBlocking {
        val machine = DefaultStateMachine<Int, AddTwice>("test") { 1 }

        // more than the 16 effects that may run at once, each replacing the one before
        val burst = (1..20).map { AddTwice(it) }.toTypedArray()
        // take(2) would wait forever if the machine stopped emitting; the timeout turns that into
        // a failure after 5 s.
        val states = withTimeout(5_000) { machine.createState(flowOf(*burst)).take(2).toList() }

        // 41 is 1 + 20 + 20, the last effect applied to the initial state, so no earlier effect's
        // actions reached the state first.
        assertEquals(listOf(1, 41), states)
    }
}
