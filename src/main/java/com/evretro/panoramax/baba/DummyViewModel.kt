/*
 * Exposes a UI state that is an empty string and never changes, shared in the view model's
 * coroutine scope.
 */
package com.evretro.panoramax.baba

import com.rickclephas.kmp.observableviewmodel.ViewModel
import com.rickclephas.kmp.observableviewmodel.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class DummyViewModel : ViewModel() {
    /**
     * Sharing stops five seconds after the last collector leaves.
     */
    val uiState: StateFlow<String> = MutableStateFlow("")
        .stateIn(viewModelScope.coroutineScope, SharingStarted.WhileSubscribed(5000), "")
}
