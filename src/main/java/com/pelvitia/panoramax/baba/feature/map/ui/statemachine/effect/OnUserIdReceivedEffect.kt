package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdateUserInstanceUrlAction
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdateUserIdAction
import com.pelvitia.panoramax.baba.core.ui.statemachine.Action

class OnUserIdReceivedEffect(val userId: String?, val filter: Int) :
    Effect<MapUiState> {

    /**
     * Checked at construction, so a filter of 1 with a null userId throws before any flow exists;
     * other filters accept null.
     */
    init {
        // Variant 1 carries the user instance URL, which must be present
        if (filter == 1 && userId == null) {
            throw NullPointerException("userInstanceUrl")
        }
    }

    override fun execute(state: MapUiState): Flow<List<Action<MapUiState>>> = flow {
        // Only filter 0 carries the user id; every other value, including 1, carries the user
        // instance URL.
        when (filter) {
            0 -> {
                emit(listOf(UpdateUserIdAction(userId)))
            }
            else -> {
                emit(listOf(UpdateUserInstanceUrlAction(userId!!)))
            }
        }
    }

    override fun getDescription(state: MapUiState) {}

    /**
     * The user id and the instance URL arrive through the same class: each variant keeps its own
     * key so that one does not cancel the other.
     */
    override fun key() = "OnUserIdReceivedEffect$filter"
}
