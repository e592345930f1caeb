/*
 * Models the instance selection screen as either still loading, or loaded with an immutable list
 * of instance UI models.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.instanceselection

import com.pelvitia.panoramax.baba.feature.login.ui.model.InstanceUiModel
import kotlinx.collections.immutable.ImmutableList

sealed class InstanceSelectionUiState {
    data object Loading : InstanceSelectionUiState()
    data class Loaded(val instances: ImmutableList<InstanceUiModel>) : InstanceSelectionUiState()
}
