/*
 * Shows one settings action button that switches between logout and login according to the
 * caller's session flag, with two previews rendering each state under the app theme.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

/**
 * Holds no state: the caller supplies isLoggedIn and both callbacks, and a given composition wires
 * up only one callback, the one for the state shown.
 */
@Composable
fun SettingsFabs(
    isLoggedIn: Boolean,
    onLogoutClick: () -> Unit,
    onLoginClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the branch matching isLoggedIn is composed, so the logout button takes the tertiary
        // container colour while the login button uses SettingsFab's default container colour.
        if (isLoggedIn) {
            SettingsFab(
                icon = Icons.AutoMirrored.Filled.Logout,
                label = stringResource(R.string.login_button_logout),
                onClick = onLogoutClick,
                containerColor = MaterialTheme.colorScheme.tertiaryContainer,
            )
        } else {
            SettingsFab(
                icon = Icons.AutoMirrored.Filled.Login,
                label = stringResource(R.string.login_button_login),
                onClick = onLoginClick,
            )
        }
    }
}

@PreviewScreenSizes
@Composable
private fun SettingsFabsLoggedInPreview() {
    // AppTheme wraps the preview so MaterialTheme.colorScheme resolves to the app's colours rather
    // than the Material defaults.
    AppTheme {
        SettingsFabs(
            isLoggedIn = true,
            onLogoutClick = {},
            onLoginClick = {},
        )
    }
}

@PreviewScreenSizes
@Composable
private fun SettingsFabsLoggedOutPreview() {
    AppTheme {
        SettingsFabs(
            isLoggedIn = false,
            onLogoutClick = {},
            onLoginClick = {},
        )
    }
}
