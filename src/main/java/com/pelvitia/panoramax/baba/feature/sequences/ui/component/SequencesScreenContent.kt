/*
 * Draws the sequences screen: a scaffold with a top bar whose send action follows uiState.canSend,
 * a camera button, and a pull-to-refresh area that holds either an empty state or a paged list of
 * sequence cards. Data comes from the LazyPagingItems, which pagingList turns into one
 * SequenceCard per SequenceUiModel. User actions leave only as the callback parameters. The
 * refresh spinner follows the paging refresh load state, while onRefreshSequences leaves the
 * reload itself to the caller.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.pelvitia.panoramax.baba.core.ui.component.CameraFloatingActionButton
import com.pelvitia.panoramax.baba.core.ui.extension.navigationBarsPaddingEnd
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesUiState
import com.pelvitia.panoramax.baba.feature.sequences.ui.ext.isEmpty
import com.pelvitia.panoramax.baba.feature.sequences.ui.model.SequenceUiModel

@Composable
fun SequencesScreenContent(
    uiState: SequencesUiState,
    sequenceLazyPagingItems: LazyPagingItems<SequenceUiModel>,
    onCameraClick: () -> Unit,
    onSequenceClick: (String) -> Unit,
    onSequencesSendClick: () -> Unit,
    onRefreshSequences: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered above the empty/list branch, so the scroll position survives recompositions.
    val lazyListState = rememberLazyListState()
    // Only status bar insets reach the content here, so the camera button pads itself with
    // navigationBarsPaddingEnd.
    Scaffold(
        modifier = modifier,
        topBar = { SequencesTopAppBar(uiState.canSend, onSequencesSendClick) },
        floatingActionButton = {
            // The camera button only shows when there is at least one sequence
            if (sequenceLazyPagingItems.itemCount != 0) {
                CameraFloatingActionButton(
                    onClick = onCameraClick,
                    modifier = Modifier
                        .navigationBarsPaddingEnd(),
                )
            }
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { scaffoldPadding ->
        PullToRefreshBox(
            modifier = Modifier.padding(scaffoldPadding),
            isRefreshing = sequenceLazyPagingItems.loadState.refresh is LoadState.Loading,
            onRefresh = onRefreshSequences,
        ) {
            // The empty state also gets onCameraClick, so the camera can still be opened when the
            // floating button is hidden at zero items.
            if (sequenceLazyPagingItems.isEmpty) {
                SequencesEmpty(
                    onCameraClick = onCameraClick,
                    modifier = Modifier,
                )
            } else {
                // The 92.dp bottom padding lets the last card scroll up past the floating camera
                // button.
                LazyColumn(
                    modifier = Modifier,
                    state = lazyListState,
                    contentPadding = PaddingValues(start = 6.dp, end = 6.dp, bottom = 92.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // The index passed to itemContent is ignored, and the two trailing lambdas are
                    // passed as no-ops.
                    pagingList(
                        items = sequenceLazyPagingItems,
                        itemContent = { sequence, _ ->
                            SequenceCard(
                                data = sequence,
                                onClick = onSequenceClick,
                                modifier = Modifier,
                            )
                        },
                        {},
                        {},
                    )
                }
            }
        }
    }
}

/**
 * The preview draws only a full-size Box inside AppTheme, not SequencesScreenContent.
 */
@Preview
@Composable
private fun SequencesScreenContentPreview() {
    AppTheme {
        Box(modifier = Modifier.fillMaxSize())
    }
}
