/*
 * Shows the log screen: state from LogViewModel feeds LogScreenContent, and the view model's
 * one-shot events become a back navigation.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pelvitia.panoramax.baba.feature.settings.ui.component.LogScreenContent
import kotlinx.coroutines.flow.collectLatest
import org.koin.compose.viewmodel.koinViewModel

/**
 * The app's own log lines, coloured by level, with a button that copies them.
 */
@Composable
internal fun LogScreen(
    goBack: () -> Unit,
    modifier: Modifier = Modifier,
    logViewModel: LogViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so the log is not read in the
    // background.
    val uiState by logViewModel.uiState.collectAsStateWithLifecycle()
    // Every event the view model sends closes the screen.
    LaunchedEffect(logViewModel) {
        // The effect is keyed on the view model, so this collection restarts only if a different
        // instance is passed in.
        logViewModel.event.collectLatest { goBack() }
    }
    LogScreenContent(
        uiState = uiState,
        onBackClick = goBack,
        modifier = modifier,
    )
}
