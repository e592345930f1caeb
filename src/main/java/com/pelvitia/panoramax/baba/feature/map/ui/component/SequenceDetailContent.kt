package com.pelvitia.panoramax.baba.feature.map.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.core.ui.component.SequenceDetailInfo
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.map.ui.model.SequenceDetailUiModel

/** Nominal number of grid columns for the header item; the header spans the full line. */
private const val MAX_COLUMNS_HEADER = 4

/**
 * Composable that presents a sequence's metadata header and its photographs in a grid.
 *
 * The metadata summary is rendered as a header item spanning
 * every column of the grid.
 *
 * @param sequence The sequence details to render.
 * @param onPhotoClick Callback invoked when a photo tile is tapped, with the photo's id.
 * @param modifier Modifier applied to the enclosing column.
 * @param contentPadding Padding applied to the grid contents.
 */
@Composable
fun SequenceDetailContent(
    sequence: SequenceDetailUiModel,
    onPhotoClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    Column(modifier = modifier.padding(top = 8.dp)) {
        HorizontalDivider()

        LazyVerticalGrid(
            modifier = Modifier,
            columns = GridCells.Adaptive(80.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            contentPadding = contentPadding,
        ) {
            // The header spans every column of the line, whatever count the adaptive grid
            // derives from the width (about one column per 80dp).
            item(span = {
                GridItemSpan(maxLineSpan)
            }) {
                // The count comes from the size of the loaded photo list, not photoCount. The
                // preview passes 100 with an empty list, so it shows 0.
                SequenceDetailInfo(
                    modifier = Modifier.padding(top = 12.dp),
                    sequenceName = sequence.name,
                    createDate = sequence.createDate,
                    count = sequence.photos.size,
                )
            }

            // No key is given, so tiles are tracked by position, and every tile shares one content
            // type.
            items(
                count = sequence.photos.size,
                contentType = { null },
            ) {
                // it is the item index, always in 0 until photos.size.
                val photo = sequence.photos[it]
                PhotoTile(
                    photo = photo,
                    onClick = { onPhotoClick(photo.id) },
                    modifier = Modifier,
                )
            }
        }
    }
}

/** Preview of [SequenceDetailContent] with an empty sequence. */
@Preview
@Composable
private fun SequenceDetailContentPreview() {
    AppTheme {
        // The empty photo list renders only the divider and header.
        SequenceDetailContent(
            sequence =
                SequenceDetailUiModel(
                    id = "1",
                    name = "Test Sequence",
                    createDate = "2025-03-27",
                    photoCount = 100,
                    photos = emptyList(),
                ),
            onPhotoClick = {},
        )
    }
}
