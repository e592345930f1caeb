/*
 * Wraps a Material 3 IconButton that shows a back-arrow drawable and passes the caller's click
 * handler and modifier straight through. The only styling change is the container color, which
 * comes from the theme's background. A preview renders it inside AppTheme with a no-op click.
 */
package com.pelvitia.panoramax.baba.core.ui.component

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

/**
 * Back navigation button drawn on the theme's background color.
 */
@Composable
fun BackNavigationIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        colors =
            IconButtonDefaults.iconButtonColors(
                containerColor = MaterialTheme.colorScheme.background,
            ),
    ) {
        // The content description is null, so the icon is treated as decorative and this
        // composable gives accessibility services no label of its own.
        Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = null)
    }
}

@Preview
@Composable
private fun BackNavigationIconButtonPreview() {
    AppTheme {
        BackNavigationIconButton(onClick = {})
    }
}
