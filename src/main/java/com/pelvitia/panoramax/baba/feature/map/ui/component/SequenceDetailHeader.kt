/*
 * Draws a fixed-height header for a sequence: a square, cropped thumbnail of the selected photo on
 * the left, and beside it a column showing that photo's creation date and the sequence's publish
 * status. Only photoSelected and publishStatus are read from the model.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.core.ui.component.AsyncImage
import com.pelvitia.panoramax.baba.core.ui.component.IconText
import com.pelvitia.panoramax.baba.core.ui.component.PublishStatus
import com.pelvitia.panoramax.baba.core.ui.format.formatDateTimeMediumMedium
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.map.ui.model.SequenceDetailUiModel

@Composable
fun SequenceDetailHeader(
    sequence: SequenceDetailUiModel,
    modifier: Modifier = Modifier,
) {
    // The 120 dp height fixes the thumbnail's height, and its width follows from the aspect ratio.
    // The text column gets whatever width remains after the 8 dp gap.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(120.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // aspectRatio(1f) with the fixed row height gives a 120 by 120 dp square.
            // ContentScale.Crop fills that square and cuts off the parts of the image that fall
            // outside it. A null description leaves the image unannounced to accessibility
            // services.
            AsyncImage(
                imageUrl = sequence.photoSelected.uriThumb,
                contentDescription = null,
                modifier = Modifier.aspectRatio(1f),
                contentScale = ContentScale.Crop
            )
        }
        // The row aligns the thumbnail to the top, but this column centers itself vertically
        // within the 120 dp height.
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(8.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The date uses the shortFormat variant of formatDateTimeMediumMedium.
                IconText(
                    iconImageVector = Icons.Outlined.DateRange,
                    text = sequence.photoSelected.createDate.formatDateTimeMediumMedium(shortFormat = true),
                )
            }
            PublishStatus(
                publishStatus = sequence.publishStatus
            )
        }
    }
}

@Preview()
@Composable
private fun SequenceDetailHeaderPreview() {
    AppTheme {
    }
}
