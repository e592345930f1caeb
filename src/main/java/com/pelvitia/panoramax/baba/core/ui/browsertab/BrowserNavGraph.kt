/*
 * Adds the full-size browser tab screen to a navigation graph and forwards the caller's back
 * action to it.
 */
package com.pelvitia.panoramax.baba.core.ui.browsertab

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.pelvitia.panoramax.baba.core.ui.browser.BrowserTabDestination

fun NavGraphBuilder.browserNavGraph(goBack: () -> Unit) {
    // The destination's route is matched by its type, BrowserTabDestination.
    composable<BrowserTabDestination> {
        BrowserTabScreen(
            goBack = goBack,
            modifier = Modifier.fillMaxSize()
        )
    }
}
