/*
 * Connects the instance selection view model to its stateless content composable: UI state flows
 * down as lifecycle-aware state, user actions go back through view model method references, and
 * the view model's one-off events drive navigation through onBack.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.instanceselection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.login.ui.component.InstanceSelectionScreenContent
import kotlinx.coroutines.flow.collectLatest
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun InstanceSelectionScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    instanceSelectionViewModel: InstanceSelectionViewModel = koinViewModel(),
) {
    val uiState by instanceSelectionViewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on the view model, so collection restarts only when a different instance is passed.
    LaunchedEffect(instanceSelectionViewModel) {
        instanceSelectionViewModel.event.collectLatest { event ->
            when (event) {
                InstanceSelectionEvent.GoBack -> onBack()
            }
        }
    }

    // Back presses in the content go to the view model, so onBack runs only after it emits GoBack.
    InstanceSelectionScreenContent(
        uiState,
        instanceSelectionViewModel::onInstanceSelected,
        instanceSelectionViewModel::onBack,
        modifier = modifier,
    )
}

@Preview
@Composable
private fun InstanceSelectionScreenPreview() {
    AppTheme {
        // A fixed 400dp box gives the preview bounded dimensions.
        Box(modifier = Modifier.size(400.dp)) {
            InstanceSelectionScreen(onBack = {})
        }
    }
}
