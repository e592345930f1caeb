/*
 * Draws a floating action button that holds an icon followed by a text label in one row. The
 * caller supplies the click handler, and the colour defaults to Material's standard floating
 * action button container colour.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@Composable
internal fun SettingsFab(
    label: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = FloatingActionButtonDefaults.containerColor,
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        containerColor = containerColor,
    ) {
        // The 24 dp padding sits inside the button around both children, and spacedBy puts 12 dp
        // only between the icon and the label, not at the row's edges.
        Row(
            modifier = Modifier.padding(24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A null content description marks the icon as decorative, so accessibility services
            // read only the label text beside it.
            Icon(
                imageVector = icon,
                contentDescription = null,
            )
            Text(
                text = label,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}

/**
 * Renders the button in the app theme with a fixed label, the logout icon and a click handler that
 * does nothing.
 */
@PreviewOsmTheme
@Composable
private fun SettingsFabPreview() {
    AppTheme {
        SettingsFab(
            label = "Se déconnecter",
            icon = Icons.AutoMirrored.Filled.Logout,
            onClick = {},
        )
    }
}
