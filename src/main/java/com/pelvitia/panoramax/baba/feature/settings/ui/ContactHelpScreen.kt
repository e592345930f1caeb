/*
 * Connects the contact-help view model to its Compose content. Clicks go to view-model handlers,
 * and the view model replies with one-off events that this screen turns into the caller's browser
 * and navigation callbacks.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pelvitia.panoramax.baba.feature.settings.ui.component.ContactHelpScreenContent
import kotlinx.coroutines.flow.collectLatest
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun ContactHelpScreen(
    openBrowser: (String) -> Unit,
    goBack: () -> Unit,
    goLog: () -> Unit,
    modifier: Modifier = Modifier,
    contactHelpViewModel: ContactHelpViewModel = koinViewModel(),
) {
    val uiState by contactHelpViewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on the view model, so collection restarts only when a different instance is supplied,
    // not on every recomposition.
    LaunchedEffect(contactHelpViewModel) {
        contactHelpViewModel.event.collectLatest { event ->
            when (event) {
                is ContactHelpEvent.OpenBrowser -> openBrowser(event.url)
                ContactHelpEvent.GoBack -> goBack()
                ContactHelpEvent.GoLog -> goLog()
            }
        }
    }

    // Each click calls a view-model method directly, and navigation happens only once the view
    // model emits the matching event collected above.
    ContactHelpScreenContent(
        onForumClick = contactHelpViewModel::onForumClick,
        onIssueFeatureClick = contactHelpViewModel::onIssueFeatureClick,
        onIssueBugClick = contactHelpViewModel::onIssueBugClick,
        onLogClick = contactHelpViewModel::onLogClick,
        onBackClick = contactHelpViewModel::onBackClick,
        modifier = modifier,
    )
}
