/*
 * Switches the settings tab between three pages using local state instead of navigation routes;
 * each sub-page installs its own back handler.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * The settings tab. Contact-help and the logs open inside it, so the tab keeps one route and its
 * bottom bar; back returns from the logs to contact-help, then to the settings.
 */
@Composable
fun HomeScreen(
    onNavigateToLogin: () -> Unit,
    onOpenUrl: (url: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the open page across configuration changes and process recreation,
    // and an enum needs no custom saver.
    var page by rememberSaveable { mutableStateOf(HomePage.SETTINGS) }
    when (page) {
        // Leaving settings for contact-help only changes page; login and browser opening stay with
        // the host's callbacks.
        HomePage.SETTINGS -> SettingsScreen(
            goLogin = onNavigateToLogin,
            openBrowser = onOpenUrl,
            onNavigateContactHelp = { page = HomePage.CONTACT_HELP },
            modifier = modifier,
        )

        HomePage.CONTACT_HELP -> {
            // This handler is composed only on the sub-pages, so on the settings page back falls
            // through to the outer navigation.
            BackHandler { page = HomePage.SETTINGS }
            ContactHelpScreen(
                openBrowser = onOpenUrl,
                goBack = { page = HomePage.SETTINGS },
                goLog = { page = HomePage.LOG },
                modifier = modifier,
            )
        }

        HomePage.LOG -> {
            BackHandler { page = HomePage.CONTACT_HELP }
            LogScreen(goBack = { page = HomePage.CONTACT_HELP }, modifier = modifier)
        }
    }
}

private enum class HomePage { SETTINGS, CONTACT_HELP, LOG }
