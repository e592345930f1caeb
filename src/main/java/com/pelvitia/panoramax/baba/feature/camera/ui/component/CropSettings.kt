/*
 * A crop mode picker: a collapsible row of crop icons that expands on the first tap and reports
 * the choice on the second. Expansion state lives in an ExtendableOptions state with a 3 s
 * timeout. CropIcon only forwards taps to the handler that CropSettings builds.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Crop
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.toImmutableList

// The crop choices, on the ExtendableOptions of this package like FlashSettings.

private const val CROP_COLLAPSED_TIMEOUT_MS = 3000L

@Composable
fun CropSettings(
    cropValue: CropValue,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onCropSelected: (CropValue) -> Unit = {},
) {
    // The options state is remembered with the 3000 ms crop timeout and shared by the click
    // handler and the ExtendableOptions below.
    val extendableOptionsState = rememberExtendableOptionsState(CROP_COLLAPSED_TIMEOUT_MS)
    // A tap on a collapsed list expands it; a tap on an expanded list selects and collapses it.
    val onCropClick: (CropValue) -> Unit =
        remember(extendableOptionsState, onCropSelected) {
            {
                // For example, while collapsed a tap on WIDE only extends the list; a later tap on
                // STANDARD collapses it and reports STANDARD, with the collapse coming before the
                // callback.
                if (extendableOptionsState.isExtended()) {
                    extendableOptionsState.collapse()
                    onCropSelected(it)
                } else {
                    extendableOptionsState.extend()
                }
            }
        }
    // Options are listed in reverse declaration order, as flash and timer are.
    val items = CropValue.entries.reversed().map { value ->
        ExtendableOptionsItem(
            selected = cropValue == value,
            content = { selected ->
                CropIcon(value = value, isSelected = selected, enabled = enabled, onCropClick = onCropClick)
            },
        )
    }
    // Items are rebuilt on every recomposition; toImmutableList gives ExtendableOptions an
    // immutable list type.
    ExtendableOptions(
        modifier = modifier,
        items = items.toImmutableList(),
        extendableOptionsState = extendableOptionsState,
    )
}

@Composable
fun CropIcon(
    value: CropValue,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    enabled: Boolean = true,
    onCropClick: (CropValue) -> Unit,
) {
    // Selected icons use onPrimaryContainer and the others use secondary; the disabled colors
    // repeat these, so disabling leaves the look unchanged and only blocks taps.
    val contentColor = if (isSelected) {
        MaterialTheme.colorScheme.onPrimaryContainer
    } else {
        MaterialTheme.colorScheme.secondary
    }
    IconButton(
        onClick = { onCropClick(value) },
        enabled = enabled,
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = Color.Transparent,
            contentColor = contentColor,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = contentColor,
        ),
        modifier = modifier,
    ) {
        // The content description is the enum name, such as WIDE, rather than a localized string.
        Icon(Icons.Default.Crop, value.name)
    }
}
