/*
 * Drives the login screen by feeding a state machine with the selected-instance flow and with
 * effects sent from UI callbacks, exposing its state as uiState. Navigation and browser requests
 * leave through a separate shared event flow. Each callback launches in the view model scope, so
 * its effect or event is handled after the call returns.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.login

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.pelvitia.panoramax.baba.core.ui.statemachine.DefaultStateMachine
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect

import com.pelvitia.panoramax.baba.feature.login.domain.usecase.GetInstanceBaseUrlUseCase
import com.pelvitia.panoramax.baba.feature.login.domain.usecase.ObserveSelectedInstanceCase
import com.pelvitia.panoramax.baba.feature.login.domain.usecase.SaveTokenUseCase
import com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.effect.OnDismissDialogEffect
import com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.effect.OnInstanceReceivedEffect
import com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.effect.OnSaveTokenEffect
import com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.effect.OnTokenChangeEffect
import com.pelvitia.panoramax.baba.feature.login.ui.mapper.toUiModel
import com.rickclephas.kmp.observableviewmodel.ViewModel
import com.rickclephas.kmp.observableviewmodel.coroutineScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LoginViewModel(
    private val saveToken: SaveTokenUseCase,
    observeSelectedInstance: ObserveSelectedInstanceCase,
    private val getInstanceBaseUrl: GetInstanceBaseUrlUseCase
) : ViewModel() {

    /**
     * Empty, unsaved start state; uiState repeats it as initialValue so both agree before the
     * machine emits.
     */
    private val stateMachine = DefaultStateMachine<LoginUiState, Effect<LoginUiState>>("LoginViewModel") {
        LoginUiState(canSave = false, token = "", instanceUiModel = null, dialogState = LoginDialogState.Closed)
    }

    /**
     * No replay or buffer: emit waits for current collectors, and an event emitted while nothing
     * collects is lost.
     */
    private val _event = MutableSharedFlow<LoginEvent>()

    /**
     * Set synchronously in onTokenChange so the text field shows each keystroke at once, before
     * the state machine's token catches up.
     */
    var tokenField by mutableStateOf("")

    /**
     * Each instance the flow emits replaces the shown one; token and canSave follow onTokenChange.
     */
    val uiState: StateFlow<LoginUiState> = stateMachine.createState(
        observeSelectedInstance().map { instance -> OnInstanceReceivedEffect(instance.toUiModel()) }
    ).filterNotNull().stateIn(
        scope = viewModelScope.coroutineScope,
        started = SharingStarted.WhileSubscribed(2000),
        initialValue = LoginUiState(
            canSave = false,
            token = "",
            instanceUiModel = null,
            dialogState = LoginDialogState.Closed
        )

    )

    fun onTokenChange(token: String) {
        tokenField = token
        viewModelScope.coroutineScope.launch {
            stateMachine.send(OnTokenChangeEffect(token))
        }
    }

    /**
     * Emitted from a launched coroutine because emit suspends until collectors take the event.
     */
    fun onBackClick() {
        viewModelScope.coroutineScope.launch {
            _event.emit(LoginEvent.GoBack)
        }
    }

    fun onDismissDialog() {
        viewModelScope.coroutineScope.launch {
            stateMachine.send(OnDismissDialogEffect)
        }
    }

    fun onInstanceDetailsClick() {
        viewModelScope.coroutineScope.launch {
            _event.emit(LoginEvent.GoInstanceSelection)
        }
    }

    /**
     * Uses only the first emitted base URL; an empty flow or null value sends nothing. Trailing
     * slashes are trimmed first, so "host/" and "host" both give "host/account".
     */
    fun onAccountWebSiteClick() {
        viewModelScope.coroutineScope.launch {
            val url = getInstanceBaseUrl().firstOrNull() ?: return@launch
            _event.emit(LoginEvent.OpenBrowser("${url.trimEnd('/')}/account"))
        }
    }


    /**
     * Hands the save use case and a GoNext callback to the effect, which decides whether and when
     * each runs; canSave is not checked here.
     */
    fun onSaveToken() {
        viewModelScope.coroutineScope.launch {
            stateMachine.send(
                OnSaveTokenEffect(
                    saveToken::invoke,
                    { _event.emit(LoginEvent.GoNext) }
                )
            )
        }
    }

    val event: SharedFlow<LoginEvent> = _event.asSharedFlow()
}
