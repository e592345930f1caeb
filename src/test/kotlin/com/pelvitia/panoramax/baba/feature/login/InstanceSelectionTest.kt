/*
 * Runs the instance selection view model on the real login modules and checks that a choice is
 * stored and changes the base url given by LoginApi. Koin is started for each test with the lib,
 * repository and use case modules, plus an AccountApi with no user. The view model's state is
 * collected on a main-thread scope and polled with waitFor until it reaches the expected value.
 */
package com.pelvitia.panoramax.baba.feature.login

import androidx.test.core.app.ApplicationProvider
import com.pelvitia.panoramax.baba.feature.login.di.repositoryModule
import com.pelvitia.panoramax.baba.feature.login.di.useCaseModule
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.InstanceSelectionUiState
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.InstanceSelectionViewModel
import com.pelvitia.panoramax.baba.feature.login.ui.model.InstanceUiModel
import com.pelvitia.panoramax.baba.lib.login.api.api.LoginApi
import com.pelvitia.panoramax.baba.lib.login.impl.di.loginLibModule
import com.pelvitia.panoramax.baba.lib.login.impl.model.InstanceEntity
import com.pelvitia.panoramax.baba.lib.ssot.api.api.AccountApi
import com.pelvitia.panoramax.baba.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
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
class InstanceSelectionTest {
    /**
     * An AccountApi whose calls all succeed and whose user id is always null, so the selection
     * runs as it does for a logged-out user.
     */
    private val noAccount = object : AccountApi {
        override suspend fun acceptTermsOfService() = Result.success(Unit)
        override suspend fun retrieveUser() = Result.success(Unit)
        override suspend fun logout() = Unit
        override fun observeUserId() = flowOf<String?>(null)
    }

    @Test
    fun `choosing another instance stores it and its url becomes the base url`() {
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(loginLibModule, repositoryModule, useCaseModule, module { single<AccountApi> { noAccount } })
        }.koin
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        try {
            val viewModel = InstanceSelectionViewModel(koin.get(), koin.get())
            // Collects the state on the main scope, as the screen would, while the test reads its
            // current value.
            scope.launch { viewModel.uiState.collect {} }
            val loaded = waitFor { viewModel.uiState.value as? InstanceSelectionUiState.Loaded }
            assertEquals(4, loaded.instances.size)

            viewModel.onInstanceSelected(InstanceUiModel.Wales(isInUse = false))
            // Waits until exactly one instance is in use and it is Wales; singleOrNull gives null
            // on none or several, so the wait goes on.
            waitFor {
                (viewModel.uiState.value as? InstanceSelectionUiState.Loaded)
                    ?.instances?.singleOrNull { it.isInUse }?.takeIf { it is InstanceUiModel.Wales }
            }
            val baseUrl = runBlocking { koin.get<LoginApi>().getInstanceBaseUrl().first() }
            assertEquals(InstanceEntity.WALES.url, baseUrl)
        } finally {
            // Cancelling the collector and stopping Koin lets the next test start its own Koin.
            scope.cancel()
            stopKoin()
        }
    }
}
