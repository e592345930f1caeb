/*
 * Runs the settings screen: every observed preference, the selected instance, the user and the
 * layout direction come in as flows, each is mapped to an effect, and the state machine merges
 * them into one state flow for the UI. That flow is shared with WhileSubscribed, so the upstream
 * collection starts with the first collector and stops once the last one has been gone for
 * sharingStartedTimeOut milliseconds. Clicks launch coroutines in the view model scope and pass
 * the work to a click handler that holds this instance. One-off results reach the UI through the
 * event flow, not through the state.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui

import com.pelvitia.panoramax.baba.core.ui.statemachine.DefaultStateMachine
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.settings.domain.model.LayoutDirection
import com.pelvitia.panoramax.baba.feature.settings.ui.mapper.toUiModel
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.UpdateKeepCameraZoomEnabledAction
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.UpdateLayoutDirectionAction
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.UpdateMissingLocationEnabledAction
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.UpdatePreferSdCardStorageEnabledAction
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.UpdateSendOnlyWifiEnabledAction
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.UpdateShowAccuracyEnabledAction
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect.OnInstanceReceivedEffect
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect.OnLowBrightnessEnabledReceivedEffect
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect.OnRemovePhotosAfterPublishedReceivedEffect
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect.OnSettingReceivedEffect
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect.OnUserReceivedEffect
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.AcceptTermsOfServiceUseCase
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.GetInstanceBaseUrlUseCase
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.LogoutUseCase
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.ObserveKeepCameraZoomEnabledUseCase
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.ObserveLayoutDirectionUseCase
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.ObserveLowBrightnessEnabledUseCase
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.ObserveMissingLocationEnabledUseCase
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.ObservePreferSdCardStorageEnabledUseCase
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.ObserveRemovePhotosAfterPublishedEnabledUseCase
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.ObserveSelectedInstanceCase
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.ObserveSendOnlyWifiEnabledUseCase
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.ObserveShowAccuracyEnabledUseCase
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.ObserveUserUseCase
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.UpdateKeepCameraZoomUseCase
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.UpdateLayoutDirectionUseCase
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.UpdateLowBrightnessUseCase
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.UpdateMissingLocationUseCase
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.UpdatePreferSdCardStorageUseCase
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.UpdateRemovePhotosAfterPublishedUseCase
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.UpdateSendOnlyWifiUseCase
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.UpdateShowAccuracyUseCase
import com.pelvitia.panoramax.baba.feature.settings.ui.model.LayoutDirectionUiModel
import com.rickclephas.kmp.observableviewmodel.ViewModel
import com.rickclephas.kmp.observableviewmodel.coroutineScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The observe use cases are plain constructor parameters because they are used only while building
 * uiState. The update use cases, the terms, base URL and logout use cases are kept as internal
 * properties, so code in the same module, such as the click handler built from this instance, can
 * reach them after construction.
 */
@Suppress("LongParameterList")
class SettingsViewModel(
    observeSelectedInstance: ObserveSelectedInstanceCase,
    observeMissingLocationEnabled: ObserveMissingLocationEnabledUseCase,
    internal val updateMissingLocation: UpdateMissingLocationUseCase,
    observeLowBrightnessEnabled: ObserveLowBrightnessEnabledUseCase,
    internal val updateLowBrightness: UpdateLowBrightnessUseCase,
    observeSendOnlyWifiEnabled: ObserveSendOnlyWifiEnabledUseCase,
    internal val updateSendOnlyWifi: UpdateSendOnlyWifiUseCase,
    observeRemovePhotosAfterPublishedEnabled: ObserveRemovePhotosAfterPublishedEnabledUseCase,
    internal val updateRemovePhotosAfterPublished: UpdateRemovePhotosAfterPublishedUseCase,
    observeKeepCameraZoomEnabled: ObserveKeepCameraZoomEnabledUseCase,
    internal val updateKeepCameraZoom: UpdateKeepCameraZoomUseCase,
    observeShowAccuracyEnabled: ObserveShowAccuracyEnabledUseCase,
    internal val updateShowAccuracy: UpdateShowAccuracyUseCase,
    observePreferSdCardStorageEnabled: ObservePreferSdCardStorageEnabledUseCase,
    internal val updatePreferSdCardStorage: UpdatePreferSdCardStorageUseCase,
    observeUser: ObserveUserUseCase,
    internal val updateLayoutDirection: UpdateLayoutDirectionUseCase,
    observeLayoutDirection: ObserveLayoutDirectionUseCase,
    internal val acceptTermsOfService: AcceptTermsOfServiceUseCase,
    internal val getInstanceBaseUrl: GetInstanceBaseUrlUseCase,
    internal val logout: LogoutUseCase,
) : ViewModel() {
    /**
     * The state machine is declared first because Kotlin runs property initializers in declaration
     * order, and both clickHandlers and uiState are created after it.
     */
    internal val stateMachine = DefaultStateMachine<SettingsUiState, Effect<SettingsUiState>>("SettingsViewModel") {
        // Nine positional values, all null except the layout direction, which defaults to LTR.
        // This has to stay in step with the initialValue given to stateIn below, so collectors see
        // the same Loading state whether or not the machine has emitted yet.
        SettingsUiState.Loading(null, null, null, null, null, null, null, LayoutDirectionUiModel.LTR, null)
    }

    /**
     * Receives this view model while it is still being constructed, after stateMachine but before
     * _event and uiState have been assigned.
     */
    private val clickHandlers = SettingsViewModelClickHandlers(this)

    /**
     * No replay and no buffer, so emit suspends until every current collector has taken the event.
     * An event emitted while nothing collects is dropped, not kept for a later subscriber.
     */
    internal val _event = MutableSharedFlow<SettingsEvent>()
    /**
     * Read-only view of _event for the UI, so only code inside the module can emit.
     */
    val event = _event.asSharedFlow()

    // Each observed setting is turned into an effect and fed into the state machine
    val uiState = stateMachine.createState(
        observeSelectedInstance().map { OnInstanceReceivedEffect(it.toUiModel()) },
        observeMissingLocationEnabled().map { OnSettingReceivedEffect(UpdateMissingLocationEnabledAction(it)) },
        observeLowBrightnessEnabled().map { OnLowBrightnessEnabledReceivedEffect(it) },
        observeSendOnlyWifiEnabled().map { OnSettingReceivedEffect(UpdateSendOnlyWifiEnabledAction(it)) },
        observeRemovePhotosAfterPublishedEnabled().map { OnRemovePhotosAfterPublishedReceivedEffect(it) },
        observeKeepCameraZoomEnabled().map { OnSettingReceivedEffect(UpdateKeepCameraZoomEnabledAction(it)) },
        observeShowAccuracyEnabled().map { OnSettingReceivedEffect(UpdateShowAccuracyEnabledAction(it)) },
        observePreferSdCardStorageEnabled().map { OnSettingReceivedEffect(UpdatePreferSdCardStorageEnabledAction(it.toUiModel())) },
        observeUser().map { OnUserReceivedEffect(it) },
        observeLayoutDirection().map { OnSettingReceivedEffect(UpdateLayoutDirectionAction(it.toUiModel())) },
    )
        .filterNotNull()
        .stateIn(
            scope = viewModelScope.coroutineScope,
            initialValue = SettingsUiState.Loading(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                LayoutDirectionUiModel.LTR,
                null,
            ),
            started = SharingStarted.WhileSubscribed(stopTimeoutMillis = sharingStartedTimeOut),
        )

    /**
     * Each handler launches its own coroutine, so rapid repeated taps can run the same handler
     * concurrently. All of them are cancelled with the view model scope.
     */
    fun onLoginClick() {
        viewModelScope.coroutineScope.launch { clickHandlers.goLogin() }
    }

    /**
     * Only forwards the tap. What the logout click does before confirmation is up to
     * clickHandlers.logoutClick.
     */
    fun onLogoutClick() {
        viewModelScope.coroutineScope.launch { clickHandlers.logoutClick() }
    }

    /**
     * Runs in a separate coroutine from onLogoutClick, so the confirm step depends on whatever
     * state the earlier click left behind, not on call order within one coroutine.
     */
    fun onLogoutConfirm() {
        viewModelScope.coroutineScope.launch { clickHandlers.logoutConfirm() }
    }

    /**
     * Dismissal is also launched, so it can finish after a later click's coroutine has started.
     */
    fun onDismissDialog() {
        viewModelScope.coroutineScope.launch { clickHandlers.dismissDialog() }
    }

    /**
     * Same pattern as the other click handlers: fire and forget, so no result or failure is
     * returned to the caller.
     */
    fun onSeeTermsOfServiceClick() {
        viewModelScope.coroutineScope.launch { clickHandlers.seeTermsOfServiceClick() }
    }

    /**
     * The accept path goes through clickHandlers, which can use the internal acceptTermsOfService
     * use case.
     */
    fun onAcceptTermsOfServiceClick() {
        viewModelScope.coroutineScope.launch { clickHandlers.acceptTermsOfServiceClick() }
    }

    /**
     * Delegates to clickHandlers.contactHelp with no arguments, so any data it needs must come
     * from the view model it holds.
     */
    fun onContactHelpClick() {
        viewModelScope.coroutineScope.launch { clickHandlers.contactHelp() }
    }

    /** The toggle hands over the direction in effect; the other one is stored. */
    fun onLayoutDirectionChanged(current: LayoutDirectionUiModel) {
        // The update is launched, so the UI state only changes once observeLayoutDirection emits
        // the stored value again through the state machine.
        viewModelScope.coroutineScope.launch {
            // The `when` is used as an expression, so it must cover every LayoutDirectionUiModel
            // constant. Adding a new constant breaks compilation here until it is mapped.
            updateLayoutDirection(
                when (current) {
                    // For example, a toggle that reports LTR as current stores RTL.
                    LayoutDirectionUiModel.LTR -> LayoutDirection.RTL
                    // A toggle that reports RTL stores LTR, so two taps in a row return to the
                    // starting direction.
                    LayoutDirectionUiModel.RTL -> LayoutDirection.LTR
                }
            )
        }
    }
}
