/*
 * Draws a bottom sheet that stacks an optional header, content and footer, and sizes itself from
 * its sheet state. StickyBottomSheet wraps the three slots in a Surface and passes them to a
 * multi-content Layout. That layout's remembered measure policy measures each slot and hands the
 * placeables to buildLayout. buildLayout derives collapsed, half-expanded and expanded heights,
 * asks StickyBottomSheetState.getHeight for the sheet height, and places the footer either pinned
 * to the bottom or just under the header. The state's anchoredDraggableModifier is chained onto
 * that same Layout.
 */
package com.pelvitia.panoramax.baba.core.ui.component.bottomsheet

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StickyBottomSheet(
    modifier: Modifier = Modifier,
    state: StickyBottomSheetState = rememberStickyBottomSheetState(),
    shape: Shape = BottomSheetDefaults.ExpandedShape,
    containerColor: Color = BottomSheetDefaults.ContainerColor,
    contentColor: Color = contentColorFor(containerColor),
    tonalElevation: Dp = 0.dp,
    header: @Composable (() -> Unit)? = null,
    content: @Composable (() -> Unit)? = null,
    footer: @Composable (() -> Unit)? = null,
    minContentHeight: Dp = 0.dp,
) {
    // The navigation bar's bottom padding is a key of the remembered measure policy, so a changed
    // inset rebuilds the policy.
    val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    Surface(
        modifier = modifier.wrapContentSize(),
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        content = {
            val slots = listOf<@Composable () -> Unit>(
                @Composable { header?.invoke() },
                @Composable { content?.invoke() },
                @Composable { StickyBottomSheetFooter(footer, containerColor) }
            )
            val measurePolicy = remember(state, minContentHeight, bottomInset) {
                // Only the first child of each slot is measured, at the incoming constraints. A
                // null header or content slot emits nothing, so its placeable is null and counts
                // as zero height in buildLayout.
                MultiContentMeasurePolicy { measurables, constraints ->
                    val headerPlaceable = measurables.getOrNull(0)?.firstOrNull()?.measure(constraints = constraints)
                    val contentPlaceable = measurables.getOrNull(1)?.firstOrNull()?.measure(constraints = constraints)
                    val footerPlaceable = measurables.getOrNull(2)?.firstOrNull()?.measure(constraints = constraints)
                    buildLayout(
                        state = state,
                        headerPlaceable = headerPlaceable,
                        contentPlaceable = contentPlaceable,
                        footerPlaceable = footerPlaceable,
                        widthMax = constraints.maxWidth,
                        heightMax = constraints.maxHeight,
                        minContentHeight = minContentHeight,
                        bottomInset = bottomInset
                    )
                }
            }
            Layout(
                contents = slots,
                modifier = Modifier
                    .wrapContentSize(align = Alignment.BottomCenter)
                    .then(state.anchoredDraggableModifier),
                measurePolicy = measurePolicy
            )
        }
    )
}

private fun MeasureScope.buildLayout(
    state: StickyBottomSheetState,
    headerPlaceable: Placeable?,
    contentPlaceable: Placeable?,
    footerPlaceable: Placeable?,
    widthMax: Int,
    heightMax: Int,
    minContentHeight: Dp,
    bottomInset: Dp
): MeasureResult {
    // The conversion truncates to whole pixels, so a fractional inset loses its fraction.
    val bottomInsetPx = bottomInset.toPx().toInt()
    var extraCollapsedHeight = 0
    // Example: with header 100 px, content 400 px and footer 60 px, expanded is 560, half-expanded
    // is 160 and collapsed is 100.
    val expandedHeight = (headerPlaceable?.height ?: 0) +
            (footerPlaceable?.height ?: 0) +
            (contentPlaceable?.height ?: 0)
    val halfExpandedHeight = (headerPlaceable?.height ?: 0) +
            (footerPlaceable?.height ?: 0)
    val collapsedHeight = headerPlaceable?.height ?: 0

    // Add the minimum content height to the collapsed height if specified
    if (minContentHeight > 0.dp) {
        // The footer height is added only when a minimum is set. If minContentHeight comes to 50
        // px, the collapsed height in the example above becomes 100 + 60 + 50 = 210, so the
        // collapsed sheet also shows the footer and a strip of content.
        val minContentHeightPx = minContentHeight.toPx().toInt()
        extraCollapsedHeight += (footerPlaceable?.height ?: 0) + minContentHeightPx
    }

    // Calculate the total height of the layout
    val newSheetHeight = state.getHeight(
        collapsedHeight = collapsedHeight + extraCollapsedHeight,
        halfExpandedHeight = halfExpandedHeight,
        expandedHeight = expandedHeight,
        bottomInset = bottomInsetPx,
        maxExpandedHeight = minOf(expandedHeight, heightMax)
    )
    // The sheet always takes the full available width. Its height is whatever getHeight returns,
    // with the expanded anchor capped at the incoming maxHeight.
    return layout(widthMax, newSheetHeight) {
        headerPlaceable?.placeRelative(x = 0, y = 0)
        contentPlaceable?.placeRelative(x = 0, y = (headerPlaceable?.height ?: 0))
        // Once the sheet minus the inset is at least header plus footer, the footer sticks to the
        // bottom edge: a 560 px sheet puts it at y = 500. Below that it sits under the header,
        // offset by the inset: header 100 and inset 48 give y = 148. A zIndex of 1 draws the
        // footer over the content.
        footerPlaceable?.placeRelative(
            x = 0,
            y = if (newSheetHeight - bottomInsetPx >= halfExpandedHeight) {
                newSheetHeight - footerPlaceable.height
            } else {
                (headerPlaceable?.height ?: 0) + bottomInsetPx
            },
            zIndex = 1f
        )
    }
}

/**
 * The preview renders only an empty theme and shows no sheet.
 */
@Preview
@Composable
private fun StickyBottomSheetPreview() {
    AppTheme {
    }
}
