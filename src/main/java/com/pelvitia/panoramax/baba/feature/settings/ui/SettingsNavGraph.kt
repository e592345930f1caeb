/*
 * Adds a nested settings graph to the caller's navigation: the home screen opens contact help by
 * pushing it onto the back stack, and contact help's back action pops it off again.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

fun NavGraphBuilder.settingsNavGraph(
    navController: NavController,
    goLogin: () -> Unit,
    openBrowser: (String) -> Unit,
) {
    // Navigating to SettingsDestination lands on HomeDestination, because it is the graph's start
    // destination.
    navigation<SettingsDestination>(
        startDestination = HomeDestination::class,
    ) {
        composable<HomeDestination> {
            SettingsScreen(
                goLogin = goLogin,
                openBrowser = openBrowser,
                onNavigateContactHelp = { navController.navigate(ContactHelpDestination) },
            )
        }
        composable<ContactHelpDestination> {
            ContactHelpScreen(
                openBrowser = openBrowser,
                onBack = { navController.popBackStack() },
            )
        }
    }
}
