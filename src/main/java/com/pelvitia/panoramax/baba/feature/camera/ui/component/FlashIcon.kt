/*
 * Draws one flash mode as a transparent icon button and reports that mode when tapped. The
 * FlashValue supplies both the vector and the string resource used as the accessibility
 * description. The selected flag only changes the icon tint: onPrimaryContainer when selected,
 * secondary when not.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@Composable
fun FlashIcon(
    flashValue: FlashValue,
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    enabled: Boolean = true,
    onFlashClick: (FlashValue) -> Unit,
) {
    // Disabled colors repeat the enabled tint rule, so disabling the control leaves selected and
    // unselected icons looking as they do when enabled.
    val iconButtonColor = IconButtonDefaults.iconButtonColors(
        containerColor = Color.Transparent,
        contentColor = if (selected) {
            MaterialTheme.colorScheme.onPrimaryContainer
        } else {
            MaterialTheme.colorScheme.secondary
        },
        disabledContainerColor = Color.Transparent,
        disabledContentColor = if (selected) {
            MaterialTheme.colorScheme.onPrimaryContainer
        } else {
            MaterialTheme.colorScheme.secondary
        },
    )
    // Keyed on both the value and the callback, so the lambda is rebuilt only when either changes.
    // It binds this button's flashValue so a shared handler can tell which mode was tapped.
    val onClick = remember(flashValue, onFlashClick) {
        { onFlashClick(flashValue) }
    }

    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = iconButtonColor,
    ) {
        Icon(
            imageVector = flashValue.imageVector,
            contentDescription = stringResource(flashValue.descriptionResId),
            modifier = Modifier,
        )
    }
}

@Preview
@Composable
private fun FlashIconPreview() {
    AppTheme {
        FlashIcon(
            flashValue = FlashValue.AUTO,
            onFlashClick = {},
        )
    }
}
