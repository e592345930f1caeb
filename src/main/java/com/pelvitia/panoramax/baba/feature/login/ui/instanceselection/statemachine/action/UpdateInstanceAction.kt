/*
 * Reduces a received instance list into the screen state, replacing whatever was shown before.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.InstanceSelectionUiState
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.InstanceSelectionUiState.Loaded
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.InstanceSelectionUiState.Loading
import com.pelvitia.panoramax.baba.feature.login.ui.model.InstanceUiModel

import kotlinx.collections.immutable.ImmutableList

internal data class UpdateInstanceAction(
    private val instances: ImmutableList<InstanceUiModel>,
) : Action<InstanceSelectionUiState> {
    override fun getDescription(state: InstanceSelectionUiState) = "Update instance"

    /**
     * Both branches yield Loaded with the new list: Loading becomes Loaded with 3 instances,
     * Loaded with 5 instances becomes Loaded with the new list, and an empty list still gives
     * Loaded rather than Loading. A new subtype of the sealed state must be added to this when.
     */
    override fun reduce(state: InstanceSelectionUiState): InstanceSelectionUiState {
        return when (state) {
            is Loading -> Loaded(instances = instances)
            is Loaded -> Loaded(instances = instances)
        }
    }
}
