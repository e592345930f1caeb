/*
 * Shows a sticky bottom sheet inside a full-screen popup, pinned to the bottom of the area below
 * the status bar. Dismiss requests from the popup go through a remembered handler that moves the
 * shared sheet state down step by step, so onDismissRequest runs only once the sheet is collapsed.
 * The drag handle and the caller's header are stacked into the sheet's single header slot.
 */
package com.pelvitia.panoramax.baba.core.ui.component.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

import kotlinx.coroutines.launch

/**
 * The default dragHandle is an empty lambda, so nothing is drawn above the header unless the
 * caller supplies one; passing null also draws nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StandardBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    state: StickyBottomSheetState = rememberStickyBottomSheetState(),
    shape: Shape = BottomSheetDefaults.ExpandedShape,
    containerColor: Color = BottomSheetDefaults.ContainerColor,
    contentColor: Color = contentColorFor(containerColor),
    tonalElevation: Dp = 0.dp,
    dragHandle: (@Composable () -> Unit)? = { },
    header: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    minContentHeight: Dp = 0.dp,
) {
    val scope = rememberCoroutineScope()
    // Closing steps the sheet down one level before dismissing it.
    val onClose: () -> Unit = remember(state, scope, onDismissRequest) {
        {
            // From fully expanded with a partial level, dismissal takes three requests: partially
            // expand, then collapse, then onDismissRequest.
            when {
                state.isExpanded && state.hasPartiallyExpandedState -> {
                    scope.launch { state.partiallyExpand() }
                }

                // An expanded sheet that has no partial level goes straight to collapse here.
                !state.isCollapsed -> scope.launch { state.collapse() }
                else -> onDismissRequest()
            }
        }
    }
    FullscreenPopup(onDismissRequest = onClose) {
        // The modifier applies to this full-size Box, not to the sheet itself.
        Box(
            modifier = modifier
                .statusBarsPadding()
                .fillMaxSize(),
            contentAlignment = Alignment.BottomCenter,
        ) {

            StickyBottomSheet(
                state = state,
                shape = shape,
                containerColor = containerColor,
                contentColor = contentColor,
                tonalElevation = tonalElevation,
                header = {
                    Column {
                        dragHandle?.invoke()
                        header?.invoke()
                    }
                },
                content = content,
                footer = footer,
                minContentHeight = minContentHeight
            )
        }
    }
}

@Composable
@Preview
private fun StandardBottomSheetPreview() {
    AppTheme {

    }
}
