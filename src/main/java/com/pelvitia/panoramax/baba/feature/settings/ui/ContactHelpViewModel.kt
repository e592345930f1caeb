/*
 * Turns the contact-and-help screen's clicks into one-off events. Log and back clicks emit their
 * event straight away. Forum, bug and feature clicks send an effect to the state machine, and that
 * effect's callback emits OpenBrowser with the url it passes in. The UI state comes from the state
 * machine and is exposed as a StateFlow that starts as ContactHelpUiState.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvitia.panoramax.baba.core.ui.statemachine.DefaultStateMachine
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect.OnForumClickEffect
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect.OnIssueBugClickEffect
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect.OnIssueFeatureClickEffect
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ContactHelpViewModel : ViewModel() {
    private val stateMachine = DefaultStateMachine<ContactHelpUiState, Effect<ContactHelpUiState>>("ContactHelpViewModel") {
        ContactHelpUiState
    }

    /**
     * With no replay or buffer, an event emitted while nothing collects is lost, and emit suspends
     * until every current collector has taken it.
     */
    private val _event = MutableSharedFlow<ContactHelpEvent>()
    val event = _event.asSharedFlow()


    /**
     * The state machine is collected only while there are subscribers, and collection stops once
     * none have been present for sharingStartedTimeOut.
     */
    val uiState = stateMachine.createState()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(sharingStartedTimeOut), ContactHelpUiState)


    fun onLogClick() {
        viewModelScope.launch {
            _event.emit(ContactHelpEvent.GoLog)
        }
    }

    fun onBackClick() {
        viewModelScope.launch {
            _event.emit(ContactHelpEvent.GoBack)
        }
    }

    fun onForumClick() {
        viewModelScope.launch {
            // The effect supplies the url to this suspending callback.
            stateMachine.send(
                OnForumClickEffect { url ->
                    _event.emit(ContactHelpEvent.OpenBrowser(url))
                }
            )
        }
    }

    fun onIssueBugClick() {
        viewModelScope.launch {
            stateMachine.send(
                OnIssueBugClickEffect { url ->
                    _event.emit(ContactHelpEvent.OpenBrowser(url))
                }
            )
        }
    }

    fun onIssueFeatureClick() {
        viewModelScope.launch {
            stateMachine.send(
                OnIssueFeatureClickEffect { url ->
                    _event.emit(ContactHelpEvent.OpenBrowser(url))
                }
            )
        }
    }
}
