/*
 * Registers the login screen in a navigation graph and hands the four navigation callbacks
 * unchanged to LoginScreen.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.login

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.loginNavGraph(
    goNext: () -> Unit,
    goBack: () -> Unit,
    openBrowser: (url: String) -> Unit,
    goInstanceSelection: () -> Unit,
) {
    // The route is keyed by the LoginDestination type.
    composable<LoginDestination> {
        LoginScreen(goNext, goBack, openBrowser, goInstanceSelection)
    }
}
