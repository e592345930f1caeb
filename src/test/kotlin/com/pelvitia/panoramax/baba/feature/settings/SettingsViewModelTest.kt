/*
 * Robolectric tests of SettingsViewModel built from the app's real Koin modules, with AccountApi
 * swapped for an in-memory fake that counts terms acceptances and logouts. startKoin installs a
 * global context, so each test starts its own and stops it in finally, leaving the next test free
 * to start again. uiState is collected in a scope on Dispatchers.Main.immediate before any wait.
 * Each waitFor block returns null until the awaited state shows, then a non-null value.
 */
package com.pelvitia.panoramax.baba.feature.settings

import androidx.test.core.app.ApplicationProvider
import com.pelvitia.panoramax.baba.feature.settings.di.useCaseModule
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsDialogState
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsEvent
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsViewModel
import com.pelvitia.panoramax.baba.feature.settings.ui.onSendOnlyWifiChange
import com.pelvitia.panoramax.baba.lib.login.api.api.LoginApi
import com.pelvitia.panoramax.baba.lib.login.impl.di.loginLibModule
import com.pelvitia.panoramax.baba.lib.login.impl.model.InstanceEntity
import com.pelvitia.panoramax.baba.lib.ssot.api.api.AccountApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SettingsApi
import com.pelvitia.panoramax.baba.lib.ssot.impl.di.dataStoreModule
import com.pelvitia.panoramax.baba.lib.ssot.impl.di.serviceModule
import com.pelvitia.panoramax.baba.lib.ssot.impl.di.ssotApiModule
import com.pelvitia.panoramax.baba.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsViewModelTest {
    /**
     * Raised by the fake AccountApi; the tests read it to check how many times the view model
     * reached the account.
     */
    private var accepted = 0
    /**
     * Raised by the fake's logout, which the logout test expects to happen exactly once.
     */
    private var loggedOut = 0

    /** No account on a server here: these tests are about the screen's own rules. */
    private val noServer = module {
        // noServer comes after the real modules in every module list, so this AccountApi is the
        // one the view model receives.
        single<AccountApi> {
            object : AccountApi {
                override suspend fun acceptTermsOfService() = Result.success(Unit).also { accepted++ }
                override suspend fun retrieveUser() = Result.success(Unit)
                override suspend fun logout() { loggedOut++ }
                /**
                 * A single null means no user id is ever known.
                 */
                override fun observeUserId() = flowOf<String?>(null)
            }
        }
    }

    @Test
    fun `the wifi-only switch persists and the send chain reads it`() {
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(loginLibModule, dataStoreModule, serviceModule, ssotApiModule, useCaseModule, noServer)
        }.koin
        try {
            val first = koin.get<SettingsViewModel>()
            val scope = CoroutineScope(Dispatchers.Main.immediate)
            scope.launch { first.uiState.collect {} }
            // takeIf { !it } turns false into a non-null false, which ends the wait, and turns
            // true into null, which keeps waiting. So this waits for a loaded state with wifi-only
            // off.
            waitFor { (first.uiState.value as? SettingsUiState.Loaded)?.sendOnlyWifiEnabled?.takeIf { !it } }

            // onSendOnlyWifiChange is an extension imported from the ui package, not a member of
            // the view model.
            first.onSendOnlyWifiChange(true)
            waitFor { (first.uiState.value as? SettingsUiState.Loaded)?.sendOnlyWifiEnabled?.takeIf { it } }
            // The stored value is read back through SettingsApi, the same interface the other code
            // reads.
            assertEquals(true, runBlocking { koin.get<SettingsApi>().isSendOnlyWifiEnabled() })
            // The first collector is cancelled before the second view model is observed.
            scope.cancel()

            // A new screen (as after a restart) reads the stored value.
            val second = koin.get<SettingsViewModel>()
            val scope2 = CoroutineScope(Dispatchers.Main.immediate)
            scope2.launch { second.uiState.collect {} }
            // The second view model must come up already loaded with true, which it can only get
            // from storage.
            waitFor { (second.uiState.value as? SettingsUiState.Loaded)?.sendOnlyWifiEnabled?.takeIf { it } }
            scope2.cancel()
        } finally {
            stopKoin()
        }
    }

    @Test
    fun `terms of service open on the instance and accepting reaches the account`() {
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(loginLibModule, dataStoreModule, serviceModule, ssotApiModule, useCaseModule, noServer)
        }.koin
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        try {
            val viewModel = koin.get<SettingsViewModel>()
            val events = mutableListOf<SettingsEvent>()
            // Events are gathered from the start, before any click, so the first event lands at
            // index 0.
            scope.launch { viewModel.event.collect { events += it } }
            scope.launch { viewModel.uiState.collect {} }
            waitFor { viewModel.uiState.value as? SettingsUiState.Loaded }

            viewModel.onSeeTermsOfServiceClick()
            waitFor { events.firstOrNull() }
            // Trailing slashes are trimmed from the OSM_FR url before /tos-validation is added. A
            // base of host/ or host// both give host/tos-validation.
            assertEquals(SettingsEvent.GoTermsOfService(InstanceEntity.OSM_FR.url.trimEnd('/') + "/tos-validation"), events[0])

            viewModel.onAcceptTermsOfServiceClick()
            waitFor { events.getOrNull(1) }
            assertEquals(SettingsEvent.TermsOfServiceAccepted, events[1])
            // Exactly one call reached the fake, so the acceptance was not sent twice.
            assertEquals(1, accepted)
        } finally {
            scope.cancel()
            stopKoin()
        }
    }

    @Test
    fun `logout from settings asks first, then clears the token and the user`() {
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(loginLibModule, dataStoreModule, serviceModule, ssotApiModule, useCaseModule, noServer)
        }.koin
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        try {
            val loginApi = koin.get<LoginApi>()
            // The token is saved before the view model exists, so the screen starts logged in.
            runBlocking { loginApi.setToken("token-1").getOrThrow() }
            val viewModel = koin.get<SettingsViewModel>()
            scope.launch { viewModel.uiState.collect {} }
            waitFor { viewModel.uiState.value as? SettingsUiState.Loaded }

            viewModel.onLogoutClick()
            // The first click only opens the Logout confirmation dialog. The cast is safe here
            // because the loaded state was already awaited.
            waitFor { (viewModel.uiState.value as SettingsUiState.Loaded).settingsDialogState.takeIf { it == SettingsDialogState.Logout } }
            viewModel.onLogoutConfirm()
            waitFor { (viewModel.uiState.value as SettingsUiState.Loaded).settingsDialogState.takeIf { it == SettingsDialogState.Closed } }
            // After confirming, the dialog is closed, the stored token is gone and the account
            // logout ran once.
            assertEquals(null, runBlocking { loginApi.getToken() })
            assertEquals(1, loggedOut)
        } finally {
            scope.cancel()
            stopKoin()
        }
    }
}
