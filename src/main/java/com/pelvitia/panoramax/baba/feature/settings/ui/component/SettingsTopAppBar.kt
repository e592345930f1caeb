/*
 * Renders the settings top app bar, titled with the user name or, when it is null, a localized
 * guest label, plus one help icon button that calls the supplied callback. The bar keeps no state
 * of its own; a private preview shows it with sample data.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.icon.PanoramaxIcons
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@Preview(showBackground = true)
@Composable
private fun SettingsTopAppBarPreview() {
    // AppTheme supplies the colorScheme whose background color the icon button's container uses.
    AppTheme {
        SettingsTopAppBar(
            userName = "alice@example.com",
            onContactHelpClick = {},
        )
    }
}

/**
 * Top bar de l'écran Réglages : titre = nom de l'user connecté (ou libellé invité),
 * bouton contact/aide à droite.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SettingsTopAppBar(
    userName: String?,
    onContactHelpClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only null falls back to the guest label, so an empty userName gives a blank title.
    TopAppBar(
        title = { Text(userName ?: stringResource(R.string.guest_label)) },
        modifier = modifier,
        actions = {
            // Fond du bouton = couleur d'arrière-plan du thème.
            IconButton(
                onClick = onContactHelpClick,
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = MaterialTheme.colorScheme.background,
                ),
            ) {
                // The button shows only an icon, so this description gives screen readers its
                // label.
                Icon(
                    imageVector = PanoramaxIcons.ContactHelp,
                    contentDescription = stringResource(R.string.main_menu_contact_help),
                )
            }
        },
    )
}
