/*
 * Registers the sequence detail screen under its typed route and passes the login and back
 * callbacks straight to the screen.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable


fun NavGraphBuilder.sequenceDetailNavGraph(
  goLogin: () -> Unit,
  goBack: () -> Unit
) {
  composable<SequenceDetailDestination> {
    SequenceDetailScreen(
      goLogin = goLogin,
      goBack = goBack
    )
  }
}
