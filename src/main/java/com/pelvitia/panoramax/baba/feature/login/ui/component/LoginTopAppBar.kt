/*
 * Renders a top bar with a back control on the left and a check-mark save action on the right.
 * Each control forwards its tap to a callback from the caller, and a preview shows the bar inside
 * the app theme.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.pelvitia.panoramax.baba.core.ui.component.BackNavigationIconButton
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@Composable
fun LoginTopAppBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The title slot is an empty lambda, so the bar shows no heading text and only the navigation
    // and action slots have content.
    TopAppBar(
        title = {},
        modifier = modifier,
        navigationIcon = {
            BackNavigationIconButton(onBackClick)
        },
        actions = {
            IconButton(
                onClick = onSaveClick,
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = MaterialTheme.colorScheme.background
                )
            ) {
                // The content description gives accessibility services a spoken label, since the
                // check icon has no visible text.
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "Save credentials"
                )
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun LoginTopAppBarPreview() {
    // AppTheme makes MaterialTheme.colorScheme resolve to the app's colours in the preview, and
    // both callbacks are no-ops.
    AppTheme {
        LoginTopAppBar(
            onBackClick = {},
            onSaveClick = {}
        )
    }
}
