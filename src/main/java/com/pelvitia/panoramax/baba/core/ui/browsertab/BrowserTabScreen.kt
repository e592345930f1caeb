/*
 * Shows a centered spinner while it opens a URL in a Custom Tab, and leaves the screen when the
 * view model asks. The view model is told on each resume, its one-shot events are turned into
 * goBack calls, and each new UI state opens a tab with that state's URL and optional toolbar
 * color. If opening the tab throws, for example when no app can handle it, the screen goes back
 * instead.
 */
package com.pelvitia.panoramax.baba.core.ui.browsertab

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pelvitia.panoramax.baba.core.ui.browser.BrowserTabEvent
import com.pelvitia.panoramax.baba.core.ui.browser.BrowserTabViewModel
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun BrowserTabScreen(
    goBack: () -> Unit,
    modifier: Modifier = Modifier,
    browserTabViewModel: BrowserTabViewModel = koinViewModel(),
) {
    // Runs on every resume, including the first one and the return from the custom tab, so onResume
    // is called each time this screen comes back to the foreground. Nothing needs undoing on
    // pause.
    LifecycleResumeEffect(Unit) {
        browserTabViewModel.onResume()
        onPauseOrDispose { }
    }

    LaunchedEffect(browserTabViewModel) {
        // collectLatest cancels handling of an earlier event when a newer one arrives; the effect
        // restarts only if the view model instance changes.
        browserTabViewModel.event.collectLatest { event ->
            when (event) {
                BrowserTabEvent.GoBack -> goBack()
            }
        }
    }

    val uiState by browserTabViewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Keyed on uiState, so a tab is launched once per distinct state value rather than on every
    // recomposition.
    LaunchedEffect(uiState) {
        runCatching {
            context.openBrowserTab(uiState.url, uiState.color)
        }.onFailure {
            goBack()
        }
    }

    BrowserTabContent(modifier = modifier)
}

@Composable
private fun BrowserTabContent(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

private fun Context.openBrowserTab(
    url: String,
    colorInt: Int? = null,
) {
    val builder = CustomTabsIntent.Builder()
    // A null color skips the color scheme, so the browser keeps its own toolbar color.
    colorInt?.let {
        val params = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(colorInt)
            .build()
        builder.setDefaultColorSchemeParams(params)
    }
    val intent = builder.build()
    // Uri.parse does not validate the string, so bad URLs fail here and reach the onFailure
    // handler.
    intent.launchUrl(this, Uri.parse(url))
}

@Preview
@Composable
private fun BrowserTabContentPreview() {
    AppTheme {
        BrowserTabContent()
    }
}
