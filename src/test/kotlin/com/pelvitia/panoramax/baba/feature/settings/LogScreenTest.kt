/*
 * Shows that LogScreen renders the lines kept by KeptLogWriter. One error is logged through
 * Kermit, and a LogViewModel built with GetLogsUseCase is placed in a ViewModelStore that the test
 * owns. The screen is then checked for the line. The finally block clears the store and removes
 * the writer, since both would otherwise outlive the test.
 */
package com.pelvitia.panoramax.baba.feature.settings

import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import co.touchlab.kermit.Logger
import com.pelvitia.panoramax.baba.ComposeTest
import com.pelvitia.panoramax.baba.feature.settings.data.log.KeptLogWriter
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.GetLogsUseCase
import com.pelvitia.panoramax.baba.feature.settings.ui.LogScreen
import com.pelvitia.panoramax.baba.feature.settings.ui.LogViewModel
import org.junit.Test

class LogScreenTest : ComposeTest() {
    @Test
    fun `the logs screen shows the lines the app logged`() {
        Logger.addLogWriter(KeptLogWriter)
        // The view model lives in a store that is cleared at the end, so none of its work outlives the test.
        val store = ViewModelStore()
        try {
            Logger.e("Upload") { "photo 7 refused by the server" }
            // Created through ViewModelProvider, the view model belongs to the store and is
            // cleared with it.
            val logViewModel = ViewModelProvider.create(store, viewModelFactory { initializer { LogViewModel(GetLogsUseCase()) } })[LogViewModel::class]
            composeRule.setContent { LogScreen(goBack = {}, logViewModel = logViewModel) }

            // A substring match leaves out the timestamp and ids that come before the level letter
            // in the shown line.
            composeRule.onNodeWithText("E: Upload: photo 7 refused by the server", substring = true).assertExists()
        } finally {
            store.clear()
            Logger.setLogWriters(Logger.config.logWriterList - KeptLogWriter)
        }
    }
}
