/*
 * Tests LoginViewModel on its real use cases, over a fake repository that accepts only the token
 * "good". The view model runs on the main dispatcher, which under Robolectric is the main looper.
 * Each step is therefore followed by an idle of that looper, so its coroutines finish before the
 * events and the last state are read and compared.
 */
package com.pelvitia.panoramax.baba.feature.login

import android.os.Looper
import com.pelvitia.panoramax.baba.feature.login.domain.model.Instance
import com.pelvitia.panoramax.baba.feature.login.domain.repository.LoginRepository
import com.pelvitia.panoramax.baba.feature.login.domain.usecase.GetInstanceBaseUrlUseCase
import com.pelvitia.panoramax.baba.feature.login.domain.usecase.ObserveSelectedInstanceCase
import com.pelvitia.panoramax.baba.feature.login.domain.usecase.SaveTokenUseCase
import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginDialogState
import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginEvent
import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginUiState
import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginViewModel
import com.pelvitia.panoramax.baba.feature.login.ui.model.InstanceUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginViewModelTest {
    /** A server that knows only the token "good". */
    private class FakeLoginRepository : LoginRepository {
        /**
         * Tokens the fake accepted, in order; a rejected token leaves the list unchanged.
         */
        val saved = mutableListOf<String>()
        override suspend fun saveToken(token: String): Result<Unit> =
            if (token == "good") Result.success(Unit).also { saved += token }
            else Result.failure(IllegalStateException("401"))
        override suspend fun setInstance(instance: Instance) = Result.success(Unit)
        override fun observeInstances(): Flow<List<Instance>> = flowOf(listOf(Instance.OsmFr(true)))
        override fun observeSelectedInstance(): Flow<Instance> = flowOf(Instance.OsmFr(true))
        /**
         * The account click appends account to this url.
         */
        override fun getInstanceBaseUrl(): Flow<String> = flowOf("https://osm.example/")
    }

    /**
     * Gives the events sent, the state after saving and the tokens the repository stored, for one
     * typed token. The collectors start before any action, so every event sent after that is
     * recorded.
     */
    private fun saveToken(token: String): Triple<List<LoginEvent>, LoginUiState, List<String>> {
        val repository = FakeLoginRepository()
        val viewModel = LoginViewModel(
            SaveTokenUseCase(repository),
            ObserveSelectedInstanceCase(repository),
            GetInstanceBaseUrlUseCase(repository),
        )
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        val events = mutableListOf<LoginEvent>()
        scope.launch { viewModel.event.collect { events += it } }
        scope.launch { viewModel.uiState.collect {} }
        // Runs the work the collectors and the view model's start posted on the main looper before
        // the token is typed.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onTokenChange(token)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onSaveToken()
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModel.uiState.value
        // Cancelling the scope stops both collectors before the results are returned.
        scope.cancel()
        return Triple(events, state, repository.saved)
    }

    @Test
    fun `a token the server knows is saved and login goes on`() {
        val (events, state, saved) = saveToken("good")
        // A known token yields exactly one GoNext event and no dialog.
        assertEquals(listOf(LoginEvent.GoNext), events)
        assertEquals(LoginDialogState.Closed, state.dialogState)
        assertEquals(listOf("good"), saved)
        // The selected Instance.OsmFr(true) reaches the state as InstanceUiModel.OsmFr with
        // isInUse true.
        assertEquals(InstanceUiModel.OsmFr(isInUse = true), state.instanceUiModel)
    }

    @Test
    fun `an unknown token shows the error dialog and login stays`() {
        val (events, state, saved) = saveToken("bad")
        // The failure from the fake sends no event; the view model shows the TokenError dialog
        // instead.
        assertEquals(emptyList<LoginEvent>(), events)
        assertEquals(LoginDialogState.TokenError, state.dialogState)
        assertEquals(emptyList<String>(), saved)
    }

    @Test
    fun `the account step opens the instance's account page`() {
        val repository = FakeLoginRepository()
        val viewModel = LoginViewModel(
            SaveTokenUseCase(repository),
            ObserveSelectedInstanceCase(repository),
            GetInstanceBaseUrlUseCase(repository),
        )
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        val events = mutableListOf<LoginEvent>()
        scope.launch { viewModel.event.collect { events += it } }
        // No token is typed here. The account click alone sends an event carrying the fake's base
        // url plus account.
        viewModel.onAccountWebSiteClick()
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        assertEquals(listOf(LoginEvent.OpenBrowser("https://osm.example/account")), events)
    }
}
