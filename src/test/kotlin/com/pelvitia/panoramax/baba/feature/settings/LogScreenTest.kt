package com.pelvitia.panoramax.baba.feature.settings

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import co.touchlab.kermit.Logger
import com.pelvitia.panoramax.baba.feature.settings.data.log.KeptLogWriter
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.GetLogsUseCase
import com.pelvitia.panoramax.baba.feature.settings.ui.LogScreen
import com.pelvitia.panoramax.baba.feature.settings.ui.LogViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LogScreenTest {
    private val composeRule = createComposeRule()

    // The rule's ComponentActivity is not in the app's manifest: it is registered before launch.
    private val componentActivity = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule val rules: RuleChain = RuleChain.outerRule(componentActivity).around(composeRule)

    @Test
    fun `the logs screen shows the lines the app logged`() {
        Logger.addLogWriter(KeptLogWriter)
        // The view model lives in a store that is cleared at the end, so none of its work outlives the test.
        val store = ViewModelStore()
        try {
            Logger.e("Upload") { "photo 7 refused by the server" }
            val logViewModel = ViewModelProvider.create(store, viewModelFactory { initializer { LogViewModel(GetLogsUseCase()) } })[LogViewModel::class]
            composeRule.setContent { LogScreen(goBack = {}, logViewModel = logViewModel) }

            composeRule.onNodeWithText("E: Upload: photo 7 refused by the server", substring = true).assertExists()
        } finally {
            store.clear()
            Logger.setLogWriters(Logger.config.logWriterList - KeptLogWriter)
        }
    }
}
