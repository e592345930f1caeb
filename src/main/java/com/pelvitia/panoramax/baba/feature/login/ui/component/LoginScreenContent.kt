package com.pelvitia.panoramax.baba.feature.login.ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.component.InstanceTeaser
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginUiState
import com.pelvitia.panoramax.baba.feature.login.ui.mapper.toTeaserUiModel

/**
 * Main layout for the login screen.
 *
 * Displays a list of items: instructions, token input field, chosen instance teaser,
 * and help link to open the user's Panoramax account.
 *
 * The user interface is divided into:
 * - A top bar with navigation actions
 * - A scrollable list showing login instructions, token input and instance info
 *
 * This composable propagates user actions to callbacks.
 * A preview variant is also provided for Compose Preview.
 *
 * @param token The current user-entered access token.
 * @param uiState The current UI state holding the selected instance data.
 * @param onTokenChange Called when the token input field content changes.
 * @param onBackClick Called when the user taps the back button.
 * @param onSaveClick Called when the user taps the save button in the app bar.
 * @param onOpenPanoramaxAccountClick Called when the user taps the link to open their Panoramax account.
 * @param onInstanceTeaserClick Called when the user taps the instance teaser.
 * @param modifier Modifier to apply to the screen container.
 */
@Composable
fun LoginScreenContent(
    token: String,
    uiState: LoginUiState,
    onTokenChange: (String) -> Unit,
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    onOpenPanoramaxAccountClick: () -> Unit,
    onInstanceTeaserClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Scaffold's paddingValues are applied to the list below so its content starts under the top
    // bar instead of being drawn beneath it.
    Scaffold(
        modifier = modifier,
        topBar = {
            LoginTopAppBar(
                onBackClick = onBackClick,
                onSaveClick = onSaveClick,
            )
        },
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentPadding = PaddingValues(
                start = 6.dp,
                top = 0.dp,
                end = 6.dp,
                bottom = 48.dp,
            ),
        ) {
            // Items render top to bottom in this order: instructions, token field, instance
            // section, copy help, account link. Reordering them changes what the user reads before
            // entering the token.
            item {
                LoginTokenInstructionsText()
            }
            item {
                // The field shows only the hoisted token, so onTokenChange must feed the new text
                // back into token or typing will have no visible effect.
                OutlinedTextField(
                    value = token,
                    onValueChange = onTokenChange,
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                    label = { Text(text = stringResource(R.string.login_access_token_label)) },
                    placeholder = { Text(text = stringResource(R.string.login_access_token_hint)) },
                )
            }
            item {
                // The item is always added, but the heading and teaser render only when an
                // instance model is present, so both appear or hide together and the list keeps
                // the same item count either way.
                uiState.instanceUiModel?.let { instance ->
                    Text(
                        text = stringResource(R.string.login_choose_instance_label),
                        modifier = Modifier.padding(top = 24.dp),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    InstanceTeaser(
                        instance.toTeaserUiModel(),
                        onInstanceTeaserClick,
                        modifier = Modifier.padding(top = 12.dp),
                    )
                }
            }
            item {
                TokenCopyHelpText()
            }
            item {
                OpenPanoramaxAccountItem(onOpenPanoramaxAccountClick)
            }
        }
    }
}

@ThemePreviews
@Composable
private fun LoginScreenContentPreview() {
    // AppTheme wraps the preview so MaterialTheme.typography and colors resolve to the app's
    // theme.
    AppTheme {
        LoginScreenContent(
            token = "",
            uiState = LoginUiState(),
            onTokenChange = {},
            onBackClick = {},
            onSaveClick = {},
            onOpenPanoramaxAccountClick = {},
            onInstanceTeaserClick = {},
        )
    }
}
