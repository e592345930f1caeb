/*
 * Draws one timer option as a transparent icon button that reports its own TimerValue when tapped.
 * A parent can therefore lay out several of these and handle all of them with one callback.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

/**
 * One timer choice of TimerSettings: its own icon, tinted when it is the chosen one.
 */
@Composable
fun TimerIcon(
    timerValue: TimerValue,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = true,
    onClick: (TimerValue) -> Unit,
) {
    // Selection changes only the tint. The disabled colours reuse the same tint, so a disabled
    // button still shows whether it is the chosen value.
    val tint = if (selected) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.secondary
    IconButton(
        onClick = { onClick(timerValue) },
        modifier = modifier,
        enabled = enabled,
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = Color.Transparent,
            contentColor = tint,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = tint,
        ),
    ) {
        // The icon and its spoken description both come from the TimerValue, so each option
        // carries its own picture and label.
        Icon(imageVector = timerValue.imageVector, contentDescription = stringResource(timerValue.descriptionResId))
    }
}
