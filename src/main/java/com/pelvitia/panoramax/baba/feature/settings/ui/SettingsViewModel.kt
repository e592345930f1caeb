package com.pelvitia.panoramax.baba.feature.settings.ui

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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Each setting comes as an observe and an update use case, which gives the constructor 21
 * parameters. The observe use cases are plain parameters rather than properties because they are
 * only read once, while uiState is initialised.
 */
@Suppress("LongParameterList")
class SettingsViewModel(
    observeSelectedInstance: ObserveSelectedInstanceCase,
    observeMissingLocationEnabled: ObserveMissingLocationEnabledUseCase,
    private val updateMissingLocation: UpdateMissingLocationUseCase,
    observeLowBrightnessEnabled: ObserveLowBrightnessEnabledUseCase,
    private val updateLowBrightness: UpdateLowBrightnessUseCase,
    observeSendOnlyWifiEnabled: ObserveSendOnlyWifiEnabledUseCase,
    private val updateSendOnlyWifi: UpdateSendOnlyWifiUseCase,
    observeRemovePhotosAfterPublishedEnabled: ObserveRemovePhotosAfterPublishedEnabledUseCase,
    private val updateRemovePhotosAfterPublished: UpdateRemovePhotosAfterPublishedUseCase,
    observeKeepCameraZoomEnabled: ObserveKeepCameraZoomEnabledUseCase,
    private val updateKeepCameraZoom: UpdateKeepCameraZoomUseCase,
    observeShowAccuracyEnabled: ObserveShowAccuracyEnabledUseCase,
    private val updateShowAccuracy: UpdateShowAccuracyUseCase,
    observePreferSdCardStorageEnabled: ObservePreferSdCardStorageEnabledUseCase,
    private val updatePreferSdCardStorage: UpdatePreferSdCardStorageUseCase,
    observeUser: ObserveUserUseCase,
    private val updateLayoutDirection: UpdateLayoutDirectionUseCase,
    observeLayoutDirection: ObserveLayoutDirectionUseCase,
    private val acceptTermsOfService: AcceptTermsOfServiceUseCase,
    private val getInstanceBaseUrl: GetInstanceBaseUrlUseCase,
    private val logout: LogoutUseCase,
) : ViewModel() {
    /**
     * Declared above uiState because Kotlin initialises properties top to bottom and uiState reads
     * stateMachine while it is built. Moved below, that read would find it still uninitialised.
     */
    private val stateMachine = library<SettingsUiState, SettingsAction>("SettingsViewModel") {
        // While loading, only the two terms-of-service actions move the state on. Every other
        // action, including each observed setting update, falls to noChange and leaves Loading as
        // it is.
        on<SettingsUiState.Loading> { action, state ->
            when (action) {
                // Accepting leaves Loading with hasAcceptedTerms forced to true and isLoading set
                // to false. Every other field is copied from the Loading state.
                SettingsAction.AcceptTermsOfService -> state {
                    SettingsUiState.Loaded(
                        selectedInstance = selectedInstance,
                        missingLocationEnabled = missingLocationEnabled,
                        lowBrightnessEnabled = lowBrightnessEnabled,
                        sendOnlyWifiEnabled = sendOnlyWifiEnabled,
                        removePhotosAfterPublished = removePhotosAfterPublished,
                        keepCameraZoomEnabled = keepCameraZoomEnabled,
                        showAccuracyEnabled = showAccuracyEnabled,
                        preferSdCardStorageEnabled = preferSdCardStorageEnabled,
                        isLoggedIn = isLoggedIn,
                        layoutDirection = layoutDirection,
                        hasAcceptedTerms = true,
                        isLoading = false,
                    )
                }
                // Dismissing also leaves Loading and clears isLoading, but keeps whatever
                // hasAcceptedTerms the Loading state already held.
                SettingsAction.DismissTermsOfService -> state {
                    SettingsUiState.Loaded(
                        selectedInstance = selectedInstance,
                        missingLocationEnabled = missingLocationEnabled,
                        lowBrightnessEnabled = lowBrightnessEnabled,
                        sendOnlyWifiEnabled = sendOnlyWifiEnabled,
                        removePhotosAfterPublished = removePhotosAfterPublished,
                        keepCameraZoomEnabled = keepCameraZoomEnabled,
                        showAccuracyEnabled = showAccuracyEnabled,
                        preferSdCardStorageEnabled = preferSdCardStorageEnabled,
                        isLoggedIn = isLoggedIn,
                        layoutDirection = layoutDirection,
                        hasAcceptedTerms = hasAcceptedTerms,
                        isLoading = false,
                    )
                }
                else -> noChange()
            }
        }
        on<SettingsUiState.Loaded> { action, state ->
            when (action) {
                is SettingsAction.InstanceChanged -> state {
                    // Within Loaded, each action rebuilds the state with exactly one field taken
                    // from the action and every other field, isLoading included, copied from the
                    // current state. A field added to Loaded has to be passed through in every
                    // branch below, or it drops back to whatever the constructor does without it.
                    SettingsUiState.Loaded(
                        selectedInstance = action.instance,
                        missingLocationEnabled = missingLocationEnabled,
                        lowBrightnessEnabled = lowBrightnessEnabled,
                        sendOnlyWifiEnabled = sendOnlyWifiEnabled,
                        removePhotosAfterPublished = removePhotosAfterPublished,
                        keepCameraZoomEnabled = keepCameraZoomEnabled,
                        showAccuracyEnabled = showAccuracyEnabled,
                        preferSdCardStorageEnabled = preferSdCardStorageEnabled,
                        isLoggedIn = isLoggedIn,
                        layoutDirection = layoutDirection,
                        hasAcceptedTerms = hasAcceptedTerms,
                        isLoading = isLoading,
                    )
                }
                is SettingsAction.MissingLocationToggled -> state {
                    SettingsUiState.Loaded(
                        selectedInstance = selectedInstance,
                        missingLocationEnabled = action.enabled,
                        lowBrightnessEnabled = lowBrightnessEnabled,
                        sendOnlyWifiEnabled = sendOnlyWifiEnabled,
                        removePhotosAfterPublished = removePhotosAfterPublished,
                        keepCameraZoomEnabled = keepCameraZoomEnabled,
                        showAccuracyEnabled = showAccuracyEnabled,
                        preferSdCardStorageEnabled = preferSdCardStorageEnabled,
                        isLoggedIn = isLoggedIn,
                        layoutDirection = layoutDirection,
                        hasAcceptedTerms = hasAcceptedTerms,
                        isLoading = isLoading,
                    )
                }
                is SettingsAction.LowBrightnessToggled -> state {
                    SettingsUiState.Loaded(
                        selectedInstance = selectedInstance,
                        missingLocationEnabled = missingLocationEnabled,
                        lowBrightnessEnabled = action.enabled,
                        sendOnlyWifiEnabled = sendOnlyWifiEnabled,
                        removePhotosAfterPublished = removePhotosAfterPublished,
                        keepCameraZoomEnabled = keepCameraZoomEnabled,
                        showAccuracyEnabled = showAccuracyEnabled,
                        preferSdCardStorageEnabled = preferSdCardStorageEnabled,
                        isLoggedIn = isLoggedIn,
                        layoutDirection = layoutDirection,
                        hasAcceptedTerms = hasAcceptedTerms,
                        isLoading = isLoading,
                    )
                }
                is SettingsAction.SendOnlyWifiToggled -> state {
                    SettingsUiState.Loaded(
                        selectedInstance = selectedInstance,
                        missingLocationEnabled = missingLocationEnabled,
                        lowBrightnessEnabled = lowBrightnessEnabled,
                        sendOnlyWifiEnabled = action.enabled,
                        removePhotosAfterPublished = removePhotosAfterPublished,
                        keepCameraZoomEnabled = keepCameraZoomEnabled,
                        showAccuracyEnabled = showAccuracyEnabled,
                        preferSdCardStorageEnabled = preferSdCardStorageEnabled,
                        isLoggedIn = isLoggedIn,
                        layoutDirection = layoutDirection,
                        hasAcceptedTerms = hasAcceptedTerms,
                        isLoading = isLoading,
                    )
                }
                is SettingsAction.RemovePhotosAfterPublishedToggled -> state {
                    SettingsUiState.Loaded(
                        selectedInstance = selectedInstance,
                        missingLocationEnabled = missingLocationEnabled,
                        lowBrightnessEnabled = lowBrightnessEnabled,
                        sendOnlyWifiEnabled = sendOnlyWifiEnabled,
                        removePhotosAfterPublished = action.enabled,
                        keepCameraZoomEnabled = keepCameraZoomEnabled,
                        showAccuracyEnabled = showAccuracyEnabled,
                        preferSdCardStorageEnabled = preferSdCardStorageEnabled,
                        isLoggedIn = isLoggedIn,
                        layoutDirection = layoutDirection,
                        hasAcceptedTerms = hasAcceptedTerms,
                        isLoading = isLoading,
                    )
                }
                is SettingsAction.KeepCameraZoomToggled -> state {
                    SettingsUiState.Loaded(
                        selectedInstance = selectedInstance,
                        missingLocationEnabled = missingLocationEnabled,
                        lowBrightnessEnabled = lowBrightnessEnabled,
                        sendOnlyWifiEnabled = sendOnlyWifiEnabled,
                        removePhotosAfterPublished = removePhotosAfterPublished,
                        keepCameraZoomEnabled = action.enabled,
                        showAccuracyEnabled = showAccuracyEnabled,
                        preferSdCardStorageEnabled = preferSdCardStorageEnabled,
                        isLoggedIn = isLoggedIn,
                        layoutDirection = layoutDirection,
                        hasAcceptedTerms = hasAcceptedTerms,
                        isLoading = isLoading,
                    )
                }
                is SettingsAction.ShowAccuracyToggled -> state {
                    SettingsUiState.Loaded(
                        selectedInstance = selectedInstance,
                        missingLocationEnabled = missingLocationEnabled,
                        lowBrightnessEnabled = lowBrightnessEnabled,
                        sendOnlyWifiEnabled = sendOnlyWifiEnabled,
                        removePhotosAfterPublished = removePhotosAfterPublished,
                        keepCameraZoomEnabled = keepCameraZoomEnabled,
                        showAccuracyEnabled = action.enabled,
                        preferSdCardStorageEnabled = preferSdCardStorageEnabled,
                        isLoggedIn = isLoggedIn,
                        layoutDirection = layoutDirection,
                        hasAcceptedTerms = hasAcceptedTerms,
                        isLoading = isLoading,
                    )
                }
                is SettingsAction.PreferSdCardToggled -> state {
                    SettingsUiState.Loaded(
                        selectedInstance = selectedInstance,
                        missingLocationEnabled = missingLocationEnabled,
                        lowBrightnessEnabled = lowBrightnessEnabled,
                        sendOnlyWifiEnabled = sendOnlyWifiEnabled,
                        removePhotosAfterPublished = removePhotosAfterPublished,
                        keepCameraZoomEnabled = keepCameraZoomEnabled,
                        showAccuracyEnabled = showAccuracyEnabled,
                        preferSdCardStorageEnabled = action.enabled,
                        isLoggedIn = isLoggedIn,
                        layoutDirection = layoutDirection,
                        hasAcceptedTerms = hasAcceptedTerms,
                        isLoading = isLoading,
                    )
                }
                is SettingsAction.UserChanged -> state {
                    // A null user is read as logged out, and any non-null user as logged in.
                    // Nothing else about the user is kept in the state.
                    SettingsUiState.Loaded(
                        selectedInstance = selectedInstance,
                        missingLocationEnabled = missingLocationEnabled,
                        lowBrightnessEnabled = lowBrightnessEnabled,
                        sendOnlyWifiEnabled = sendOnlyWifiEnabled,
                        removePhotosAfterPublished = removePhotosAfterPublished,
                        keepCameraZoomEnabled = keepCameraZoomEnabled,
                        showAccuracyEnabled = showAccuracyEnabled,
                        preferSdCardStorageEnabled = preferSdCardStorageEnabled,
                        isLoggedIn = action.user != null,
                        layoutDirection = layoutDirection,
                        hasAcceptedTerms = hasAcceptedTerms,
                        isLoading = isLoading,
                    )
                }
                is SettingsAction.LayoutDirectionChanged -> state {
                    // The direction is stored as given, so it replaces the LTR the state started
                    // from.
                    SettingsUiState.Loaded(
                        selectedInstance = selectedInstance,
                        missingLocationEnabled = missingLocationEnabled,
                        lowBrightnessEnabled = lowBrightnessEnabled,
                        sendOnlyWifiEnabled = sendOnlyWifiEnabled,
                        removePhotosAfterPublished = removePhotosAfterPublished,
                        keepCameraZoomEnabled = keepCameraZoomEnabled,
                        showAccuracyEnabled = showAccuracyEnabled,
                        preferSdCardStorageEnabled = preferSdCardStorageEnabled,
                        isLoggedIn = isLoggedIn,
                        layoutDirection = action.direction,
                        hasAcceptedTerms = hasAcceptedTerms,
                        isLoading = isLoading,
                    )
                }
                // Unlike the Loading branch, accepting here keeps isLoading as it is, so
                // hasAcceptedTerms is the only field that changes.
                SettingsAction.AcceptTermsOfService -> state {
                    SettingsUiState.Loaded(
                        selectedInstance = selectedInstance,
                        missingLocationEnabled = missingLocationEnabled,
                        lowBrightnessEnabled = lowBrightnessEnabled,
                        sendOnlyWifiEnabled = sendOnlyWifiEnabled,
                        removePhotosAfterPublished = removePhotosAfterPublished,
                        keepCameraZoomEnabled = keepCameraZoomEnabled,
                        showAccuracyEnabled = showAccuracyEnabled,
                        preferSdCardStorageEnabled = preferSdCardStorageEnabled,
                        isLoggedIn = isLoggedIn,
                        layoutDirection = layoutDirection,
                        hasAcceptedTerms = true,
                        isLoading = isLoading,
                    )
                }
                // Rebuilds the Loaded state with every field copied over unchanged.
                SettingsAction.DismissTermsOfService -> state {
                    SettingsUiState.Loaded(
                        selectedInstance = selectedInstance,
                        missingLocationEnabled = missingLocationEnabled,
                        lowBrightnessEnabled = lowBrightnessEnabled,
                        sendOnlyWifiEnabled = sendOnlyWifiEnabled,
                        removePhotosAfterPublished = removePhotosAfterPublished,
                        keepCameraZoomEnabled = keepCameraZoomEnabled,
                        showAccuracyEnabled = showAccuracyEnabled,
                        preferSdCardStorageEnabled = preferSdCardStorageEnabled,
                        isLoggedIn = isLoggedIn,
                        layoutDirection = layoutDirection,
                        hasAcceptedTerms = hasAcceptedTerms,
                        isLoading = isLoading,
                    )
                }
            }
        }
    }

    /**
     * With default settings a MutableSharedFlow has no replay and no buffer. emit suspends until
     * every current collector has taken the event, and an event emitted while nothing collects is
     * lost.
     */
    private val _event = MutableSharedFlow<SettingsEvent>()
    /**
     * Exposed read-only so that only this view model can emit events.
     */
    val event = _event.asSharedFlow()

    // Each observed setting is turned into an action and fed into the state machine
    val uiState = stateMachine.createState(
        observeSelectedInstance().map { SettingsAction.InstanceChanged(it) },
        observeMissingLocationEnabled().map { SettingsAction.MissingLocationToggled(it) },
        observeLowBrightnessEnabled().map { SettingsAction.LowBrightnessToggled(it) },
        observeSendOnlyWifiEnabled().map { SettingsAction.SendOnlyWifiToggled(it) },
        observeRemovePhotosAfterPublishedEnabled().map { SettingsAction.RemovePhotosAfterPublishedToggled(it) },
        observeKeepCameraZoomEnabled().map { SettingsAction.KeepCameraZoomToggled(it) },
        observeShowAccuracyEnabled().map { SettingsAction.ShowAccuracyToggled(it) },
        observePreferSdCardStorageEnabled().map { SettingsAction.PreferSdCardToggled(it) },
        observeUser().map { SettingsAction.UserChanged(it) },
        observeLayoutDirection().map { SettingsAction.LayoutDirectionChanged(it) },
    )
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
}
