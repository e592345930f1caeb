/*
 * Registers the settings feature's dependency graph with Koin: the settings and log repositories,
 * a log writer attached to the shared Kermit logger, one instance of each use case, and three view
 * models. Every get() is resolved by the type of the parameter it fills, so each definition relies
 * on some loaded module providing those types. Singles are built on first request and then shared,
 * except the log writer, which is built at startup. View models are created per owner through
 * Koin's viewModel scope.
 */
package com.pelvitia.panoramax.baba.feature.settings.di

import co.touchlab.kermit.Logger
import com.pelvitia.panoramax.baba.feature.settings.data.log.KeptLogWriter
import com.pelvitia.panoramax.baba.feature.settings.data.repository.LogRepositoryImpl
import com.pelvitia.panoramax.baba.feature.settings.data.repository.SettingsRepositoryImpl
import com.pelvitia.panoramax.baba.feature.settings.domain.repository.LogRepository
import com.pelvitia.panoramax.baba.feature.settings.domain.repository.SettingsRepository
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.AcceptTermsOfServiceUseCase
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.GetInstanceBaseUrlUseCase
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.GetLogsUseCase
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
import com.pelvitia.panoramax.baba.feature.settings.ui.ContactHelpViewModel
import com.pelvitia.panoramax.baba.feature.settings.ui.LogViewModel
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val useCaseModule =
    module {
        // A shared singleton; its one constructor argument is resolved by type when it is first
        // requested.
        single { ObserveSelectedInstanceCase(get()) }
        // Registered under the interface type only, so consumers must ask for SettingsRepository.
        // Its five constructor arguments are resolved by type from the loaded modules.
        single<SettingsRepository> { SettingsRepositoryImpl(get(), get(), get(), get(), get()) }
        // Takes no constructor arguments and is exposed only under LogRepository, which is the
        // type the GetLogsUseCase block asks for.
        single<LogRepository> { LogRepositoryImpl() }
        // Created when Koin starts, so the app's lines are kept from then on for the logs screen.
        single(createdAtStart = true) {
            // KeptLogWriter is used without a constructor call, and also returns it unchanged, so
            // the registered single is that same writer. The membership check keeps it from being
            // added to Logger twice, for instance if this module is loaded again; a second copy
            // would receive each log line twice.
            KeptLogWriter.also { writer ->
                if (writer !in Logger.config.logWriterList) Logger.addLogWriter(writer)
            }
        }
        // These observe and update use cases each take one argument resolved by type and are
        // shared singletons, so every view model that injects one gets the same instance.
        single { ObserveShowAccuracyEnabledUseCase(get()) }
        single { UpdateShowAccuracyUseCase(get()) }
        single { ObserveLowBrightnessEnabledUseCase(get()) }
        single { UpdateMissingLocationUseCase(get()) }
        single { ObserveMissingLocationEnabledUseCase(get()) }
        single { UpdateLowBrightnessUseCase(get()) }
        single { ObserveSendOnlyWifiEnabledUseCase(get()) }
        single { UpdateSendOnlyWifiUseCase(get()) }
        single { ObserveRemovePhotosAfterPublishedEnabledUseCase(get()) }
        single { UpdateRemovePhotosAfterPublishedUseCase(get()) }
        single { LogoutUseCase(get()) }
        single { ObserveUserUseCase(get()) }
        single { AcceptTermsOfServiceUseCase(get()) }
        single { GetInstanceBaseUrlUseCase(get()) }
        single { ObserveLayoutDirectionUseCase(get()) }
        single { UpdateLayoutDirectionUseCase(get()) }
        single { UpdateKeepCameraZoomUseCase(get()) }
        single { ObserveKeepCameraZoomEnabledUseCase(get()) }
        single { ObservePreferSdCardStorageEnabledUseCase(get()) }
        single { UpdatePreferSdCardStorageUseCase(get()) }
        single {
            // The log repository is resolved first, the use case itself takes no arguments
            get<LogRepository>()
            GetLogsUseCase()
        }
        viewModel {
            // The 21 get() calls fill the constructor by position, each resolved by that
            // parameter's type. Adding or removing a constructor parameter needs a matching get()
            // here. A type with no definition fails only when the view model is first created, not
            // at startup.
            SettingsViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
        // Takes no dependencies from Koin.
        viewModel { ContactHelpViewModel() }
        // Its one argument is resolved by type when the view model is created for its owner.
        viewModel { LogViewModel(get()) }
    }
