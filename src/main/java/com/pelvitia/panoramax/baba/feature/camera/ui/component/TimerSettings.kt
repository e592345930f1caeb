/*
 * Shows a self-timer picker on the extendable options component. Each TimerValue becomes one item,
 * with the current value marked selected. One options state object is shared by ExtendableOptions
 * and the click handler, so both see the same extended flag.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Passed to rememberExtendableOptionsState as its timeout: 3000 ms.
 */
private const val TIMER_COLLAPSED_TIMEOUT_MS = 3000L

@Composable
fun TimerSettings(
    timerValue: TimerValue,
    onTimerSelected: (TimerValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val extendableOptionsState = rememberExtendableOptionsState(TIMER_COLLAPSED_TIMEOUT_MS)
    // The click lambda is remembered with the state and the callback as keys, so it is rebuilt
    // only when either of them changes.
    ExtendableOptions(
        modifier = modifier,
        items = timerValue.toSelectableOptionsItems(
            enabled = enabled,
            onClick = remember(extendableOptionsState, onTimerSelected) {
                {
                    // A tap while collapsed only extends the list. A tap while extended collapses
                    // it and reports the tapped value, so the first tap never changes the timer.
                    if (extendableOptionsState.isExtended()) {
                        extendableOptionsState.collapse()
                        onTimerSelected(it)
                    } else {
                        extendableOptionsState.extend()
                    }
                }
            }
        ),
        extendableOptionsState = extendableOptionsState
    )
}

@Composable
private fun TimerValue.toSelectableOptionsItems(
    enabled: Boolean = true,
    onClick: (TimerValue) -> Unit = {},
): ImmutableList<ExtendableOptionsItem> {
    // Items appear in reverse declaration order, from TWENTY to ONE. An item is selected only when
    // it equals the receiver. For example, with receiver ONE, only the last item is selected.
    return TimerValue.entries.reversed()
        .map { timerValue ->
            ExtendableOptionsItem(
                selected = this == timerValue,
                content = {
                    TimerIcon(
                        timerValue = timerValue,
                        enabled = enabled,
                        selected = it,
                        onClick = onClick
                    )
                }
            )
        }
        .toImmutableList()
}

@Composable
private fun TimerSettingsPreview() {
    // Renders the picker with ONE selected on a gray background inside the app theme.
    AppTheme {
        Column(
            modifier = Modifier.background(Color.Gray)
        ) {
            TimerSettings(
                timerValue = TimerValue.ONE,
                onTimerSelected = {}
            )
        }
    }
}
