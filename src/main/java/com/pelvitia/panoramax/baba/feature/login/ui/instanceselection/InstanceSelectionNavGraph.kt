/*
 * Registers the instance selection screen under its typed destination and passes the caller's
 * goBack as the screen's back action.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.instanceselection

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.instanceSelectionNavGraph(goBack: () -> Unit) {
    composable<InstanceSelectionDestination> {
        InstanceSelectionScreen(onBack = goBack)
    }
}
