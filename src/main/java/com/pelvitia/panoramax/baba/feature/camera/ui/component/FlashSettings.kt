/*
 * Shows every flash mode as a row of options in an ExtendableOptions container, with the current
 * mode marked. All items share one click handler that reads and changes the extendable-options
 * state. onFlashSelected fires only for a tap made while the list is extended. The caller must
 * then pass the new flashValue back in for the mark to move.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Timeout in milliseconds given to rememberExtendableOptionsState; 3000L is three seconds.
 */
private const val FLASH_COLLAPSED_TIMEOUT_MS = 3000L

@Composable
fun FlashSettings(
    flashValue: FlashValue,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onFlashSelected: (FlashValue) -> Unit = {},
) {
    val extendableOptionsState = rememberExtendableOptionsState(FLASH_COLLAPSED_TIMEOUT_MS)

    // A tap on a collapsed list expands it; a tap on an expanded list selects and collapses it.
    val onFlashClick: (FlashValue) -> Unit =
        remember(extendableOptionsState, onFlashSelected) {
            {
                // A tap while collapsed only extends the list. Switching from AUTO to ON therefore
                // takes two taps: one to open the list, then one on ON.
                if (extendableOptionsState.isExtended()) {
                    extendableOptionsState.collapse()
                    onFlashSelected(it)
                } else {
                    extendableOptionsState.extend()
                }
            }
        }

    ExtendableOptions(
        modifier = modifier,
        items = flashValue.toSelectableOptionsItems(enabled, onFlashClick),
        extendableOptionsState = extendableOptionsState,
    )
}

/**
 * Builds one item per mode in reverse declaration order: ALWAYS, ON, AUTO, OFF. Only the item
 * equal to the receiver is marked selected. Each content lambda passes its selected flag on to
 * FlashIcon.
 */
@Composable
private fun FlashValue.toSelectableOptionsItems(
    enabled: Boolean = true,
    onClick: (FlashValue) -> Unit = {},
): ImmutableList<ExtendableOptionsItem> =
    FlashValue.entries.reversed().map { flashValue ->
        ExtendableOptionsItem(
            selected = this == flashValue,
            content = { selected ->
                FlashIcon(
                    flashValue = flashValue,
                    selected = selected,
                    enabled = enabled,
                    onFlashClick = onClick,
                )
            },
        )
    }.toImmutableList()

@Preview
@Composable
private fun FlashSettingsPreview() {
    AppTheme {
        FlashSettings(
            flashValue = FlashValue.AUTO,
            onFlashSelected = {},
        )
    }
}
