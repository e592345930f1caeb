package com.pelvitia.panoramax.baba.core.ui.browser

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class BrowserTabViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * The route is decoded once, at construction. Later changes to savedStateHandle do not update
     * destination.
     */
    private val destination = savedStateHandle.toRoute<BrowserTabDestination>()

    private val _event = MutableSharedFlow<BrowserTabEvent>()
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

    private var tabOpened = false

    /**
     * Called on each resume: the first one is the screen's own start, which opens the tab; a later
     * one is the user's return from the tab, which closes the screen.
     */
    fun onResume() {
        if (tabOpened) viewModelScope.launch { _event.emit(BrowserTabEvent.GoBack) }
        tabOpened = true
    }
}
