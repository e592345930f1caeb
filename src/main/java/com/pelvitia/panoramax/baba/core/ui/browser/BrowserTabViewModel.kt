package com.pelvitia.panoramax.baba.core.ui.browser

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

class BrowserTabViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * The route is decoded once, at construction. Later changes to savedStateHandle do not update
     * destination.
     */
    private val destination = savedStateHandle.toRoute<BrowserTabDestination>()

    private val _event = MutableSharedFlow<Unit>()
    val event = _event.asSharedFlow()

    /**
     * The initial state mirrors the route's url and color.
     */
    val uiState = MutableStateFlow(
        BrowserTabUiState(
            url = destination.url,
            color = destination.color
        ),
    )
}
