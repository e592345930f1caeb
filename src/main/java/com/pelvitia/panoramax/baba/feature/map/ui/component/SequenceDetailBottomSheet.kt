/*
 * Presents one sequence's details in a sticky bottom sheet that can hide, collapse or expand, and
 * that starts collapsed. The sheet state's value-change callback calls onDismissRequest once the
 * value becomes HIDE, and StandardBottomSheet is also given onDismissRequest directly. The header,
 * content and footer all read the same sequence, and the footer hands that sequence's id back
 * through onOpenSequence.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pelvitia.panoramax.baba.core.ui.component.CloseBottomSheetButton
import com.pelvitia.panoramax.baba.core.ui.component.bottomsheet.StandardBottomSheet
import com.pelvitia.panoramax.baba.core.ui.component.bottomsheet.StickyBottomSheetAnchors
import com.pelvitia.panoramax.baba.core.ui.component.bottomsheet.StickyBottomSheetValue
import com.pelvitia.panoramax.baba.core.ui.component.bottomsheet.rememberStickyBottomSheetState
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.map.ui.model.SequenceDetailUiModel
import kotlinx.coroutines.launch

/**
 * The String passed to onPhotoClick comes from SequenceDetailContent, while onOpenSequence always
 * receives sequence.id from this function.
 */
@Composable
fun SequenceDetailBottomSheet(
    sequence: SequenceDetailUiModel,
    onPhotoClick: (String) -> Unit,
    onOpenSequence: (String) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A new sequence gets a fresh sheet state
    key(sequence.id) {
        // The scope is remembered inside the key block, so it belongs to the current sequence's
        // sheet and is cancelled, along with any launched hide, when the id changes.
        val scope = rememberCoroutineScope()

        // The callback is remembered on onDismissRequest, so the same lambda is kept until the
        // parent passes a different dismiss handler; the second callback argument is ignored.
        val hiddenState = rememberStickyBottomSheetState(
            value = StickyBottomSheetValue.COLLAPSED,
            anchors = StickyBottomSheetAnchors.HIDE_AND_COLLAPSE_AND_EXPAND,
            onValueChange = remember(onDismissRequest) {
                { newValue, _ ->
                    if (newValue == StickyBottomSheetValue.HIDE) {
                        onDismissRequest()
                    }
                }
            }
        )

        // The sheet receives the same state whose callback reports HIDE, so drags and programmatic
        // hides share one path to dismissal.
        StandardBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            sheetState = hiddenState,
            extraHeader = {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // The drag handle stays centred while the close button is aligned to the end
                    // of the same full-width box.
                    BottomSheetDefaults.DragHandle()

                    CloseBottomSheetButton(
                        onClick = remember(scope, hiddenState) { {
                            // Closing asks the sheet state to hide instead of calling
                            // onDismissRequest directly, so the sheet moves toward its hidden
                            // anchor first.
                            scope.launch {
                                hiddenState.hide()
                            }
                        } },
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(12.dp)
                            .size(32.dp)
                    )
                }
            },
            header = {
                SequenceDetailHeader(
                    sequence = sequence,
                    modifier = Modifier.padding(horizontal = 12.dp)
                )
            },
            content = {
                SequenceDetailContent(
                    sequence = sequence,
                    onPhotoClick = onPhotoClick,
                    contentPadding = PaddingValues(
                        start = 12.dp,
                        end = 12.dp,
                        bottom = 12.dp
                    )
                )
            },
            footer = {
                SequenceDetailFooter(
                    onOpenSequence = remember(onOpenSequence, sequence) { { onOpenSequence(sequence.id) } }
                )
            }
        )
    }
}

@Preview
@Composable
private fun SequenceDetailBottomSheetPreview() {
    AppTheme {
    }
}
