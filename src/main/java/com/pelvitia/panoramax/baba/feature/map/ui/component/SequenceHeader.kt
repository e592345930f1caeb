/*
 * Shows a small three-line summary of a sequence: its name, its shooting date and its photo count.
 * Each value is placed into a localized string resource. The caller's modifier sets the layout,
 * and fixed padding is added after it.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.format.formatDateTimeMediumMedium
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.map.ui.model.SequenceDetailUiModel

@Composable
fun SequenceHeader(
    sequenceDetail: SequenceDetailUiModel,
    modifier: Modifier = Modifier
) {
    // The 8 dp padding comes after the caller's modifier, so any background the caller set also
    // covers the padded area; the lines sit 2 dp apart.
    Column(modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        // Only the name is held to one line and ends in an ellipsis, so a long name can't wrap
        // over several lines.
        Text(
            text = stringResource(R.string.common_sequence_name, sequenceDetail.name),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = stringResource(
                R.string.common_sequence_shooting_date, sequenceDetail.createDate.formatDateTimeMediumMedium(true)
            )
        )
        // The count is the size of the photos list, so a sequence with no photos shows zero.
        Text(
            text = stringResource(
                R.string.common_sequence_photos_size, sequenceDetail.photos.size
            )
        )
    }
}

@DevicePreviews
@Composable
private fun SequenceHeaderPreview() {
    AppTheme {

    }
}
