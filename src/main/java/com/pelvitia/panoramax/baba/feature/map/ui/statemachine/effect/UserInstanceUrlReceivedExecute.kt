/*
 * Wraps the received effect's userId in one UpdateUserInstanceUrlAction and emits it as a
 * one-element list for the map state.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdateUserInstanceUrlAction

import kotlinx.coroutines.flow.FlowCollector

class UserInstanceUrlReceivedExecute(private val effect: OnUserIdReceivedEffect) {
    suspend operator fun invoke(collector: FlowCollector<List<UpdateUserInstanceUrlAction>>) {
        collector.emit(listOf(UpdateUserInstanceUrlAction(effect.userId)))
    }
}
