/*
 * Builds the sequence detail screen as a Scaffold whose body is a photo grid, or a loading box
 * while the sequence is still null. The caller passes in the state and every user action; this
 * composable only shows the state and passes each event to its callback. One grid scroll state is
 * created here and shared by the top bar and the grid. The delete button appears only while
 * multiple selection is enabled, and the grid then adds extra bottom padding so the button does
 * not hide the last row.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pelvitia.panoramax.baba.core.ui.component.loading.BoxLoading
import com.pelvitia.panoramax.baba.core.ui.extension.navigationBarsPaddingEnd
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.PhotoDetailUiModel

/**
 * Number of grid columns used in portrait orientation.
 */
private const val MAX_COLUMNS_HEADER = 3

@Composable
fun SequenceDetailScreenContent(
    uiState: SequenceDetailUiState,
    onPhotoClick: (PhotoDetailUiModel) -> Unit,
    onPhotoLongClick: (PhotoDetailUiModel) -> Unit,
    onDeletePhotosClick: () -> Unit,
    onSequenceDeleteClick: () -> Unit,
    onBackClick: () -> Unit,
    onSequenceSendClick: () -> Unit,
    onResetPhotosSelectedClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Reading the current configuration makes this composable recompose when the orientation
    // changes, so the column choice below follows rotation.
    val configuration = LocalConfiguration.current
    // Created once here so the top bar sees the same scroll position as the grid it sits above,
    // and that position survives recomposition.
    val lazyGridState: LazyGridState = rememberLazyGridState()

    Scaffold(
        modifier = modifier,
        topBar = {
            SequenceDetailTopBar(
                uiState = uiState,
                onBackClick = onBackClick,
                lazyGridState = lazyGridState,
                onSequenceDeleteClick = onSequenceDeleteClick,
                onSequenceSendClick = onSequenceSendClick,
                onResetPhotosSelectedClick = onResetPhotosSelectedClick,
            )
        },
        floatingActionButton = {
            if (uiState.selectionMultipleEnable) {
                // Takes end padding for the navigation bar so the button stays clear of a side
                // navigation bar, for example in landscape.
                DeleteFloatingActionButton(
                    onClick = onDeletePhotosClick,
                    modifier = Modifier.navigationBarsPaddingEnd(),
                )
            }
        },
    ) { paddingValues ->
        uiState.sequence?.let { sequence ->
            val contentPadding = PaddingValues(
                start = 4.dp,
                top = paddingValues.calculateTopPadding(),
                end = 4.dp,
                // Leaves room for the delete button while multiple selection is active
                bottom =
                    paddingValues.calculateBottomPadding() +
                        if (uiState.selectionMultipleEnable) 96.dp else 16.dp,
            )

            // For example, a scaffold bottom inset of 24dp gives 120dp of bottom padding while
            // selecting, and 40dp otherwise.
            val columns = if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                GridCells.Fixed(MAX_COLUMNS_HEADER)
            } else {
                // In landscape, the grid fits as many columns as the width allows, each at least
                // 128dp wide, so wider screens show more photos per row.
                GridCells.Adaptive(128.dp)
            }

            // The content lambda is rebuilt only when the sequence, the state or one of the photo
            // callbacks changes. Any change to uiState, such as the selection, therefore rebuilds
            // it.
            val content: LazyGridScope.() -> Unit = remember(sequence, uiState, onPhotoClick, onPhotoLongClick) {
                {
                    // The header spans the full row, in portrait's three columns as in however
                    // many the adaptive grid holds in landscape.
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        // The header is the first grid item, so photos start on the row below it.
                        SequenceDetailItemContent(sequence = sequence)
                    }
                    // Photo ids are the item keys, so they must be unique within a sequence.
                    // Stable keys keep each cell tied to its photo when the list changes.
                    items(
                        items = sequence.photos,
                        key = { it.id },
                    ) { photo ->
                        SequenceDetailPhotoItem(
                            photo = photo,
                            uiState = uiState,
                            onPhotoClick = onPhotoClick,
                            onPhotoLongClick = onPhotoLongClick,
                        )
                    }
                }
            }

            // The grid is given no extra modifier, so it takes the size the Scaffold content slot
            // gives it.
            LazyVerticalGrid(
                columns = columns,
                modifier = Modifier,
                state = lazyGridState,
                contentPadding = contentPadding,
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                content = content,
            )
        } ?: BoxLoading(modifier = Modifier.fillMaxSize().padding(paddingValues))
    }
}

/**
 * Renders the screen with fake state and no-op callbacks for the design preview.
 */
@Preview
@Composable
private fun SequenceDetailScreenContentPreview() {
    AppTheme {
        SequenceDetailScreenContent(
            uiState = FakeSequenceDetailUiState.value,
            onPhotoClick = {},
            onPhotoLongClick = {},
            onDeletePhotosClick = {},
            onSequenceDeleteClick = {},
            onBackClick = {},
            onSequenceSendClick = {},
            onResetPhotosSelectedClick = {},
        )
    }
}
