/*
 * An icon button that shows the outlined edit icon and gives haptic feedback before it runs its
 * click.
 */
package com.pelvitia.panoramax.baba.core.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback

/**
 * Edit button: a haptic tick, then [onClick].
 */
@Composable
fun EditIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read during composition because a CompositionLocal can't be read inside the click lambda;
    // the lambda captures this value.
    val hapticFeedback = LocalHapticFeedback.current
    IconButton(
        onClick = {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            onClick()
        },
        modifier = modifier,
    ) {
        // With a null description, screen readers get no label from the icon itself.
        Icon(imageVector = Icons.Outlined.Edit, contentDescription = null)
    }
}
