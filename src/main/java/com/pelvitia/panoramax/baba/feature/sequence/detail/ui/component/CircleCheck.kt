/*
 * Draws a fixed 24dp round selection marker for a photo. When checked, it shows a check icon on a
 * primary-coloured disc with a ring erased around its edge. When unchecked, it shows only a
 * translucent circular outline. The checked icon carries a localized accessibility label. The
 * unchecked outline has none.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@Composable
fun CircleCheck(
    checked: Boolean,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first and the 24dp size after it, so both branches lay out
    // in the same square.
    Box(
        modifier = modifier.size(24.dp),
    ) {
        if (checked) {
            // Modifiers run outer to inner here. Padding shrinks the glyph inside the disc, the
            // background paints the primary disc, and the clip keeps it round.
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = stringResource(R.string.sequence_selected_photo_a11y),
                modifier =
                    Modifier
                        .drawWithContent {
                            // The icon and its disc are drawn first so that the ring drawn next
                            // can erase part of them.
                            drawContent()
                            // A stroke straddles its path. With a 24dp box the radius is 12dp, so
                            // the 3dp stroke clears from 10.5dp to 13.5dp. This cuts a thin
                            // transparent rim off the disc's edge.
                            drawCircle(
                                color = Color.Black,
                                radius = size.minDimension / 2,
                                center = size.center,
                                style = Stroke(3.dp.toPx()),
                                blendMode = BlendMode.Clear,
                            )
                        }.clip(CircleShape)
                        .background(MaterialTheme.colorScheme.primary, shape = CircleShape)
                        .padding(4.dp),
                tint = MaterialTheme.colorScheme.onPrimary,
            )
        } else {
            // Fills the whole 24dp box with a 2dp circular border in onPrimary at 60% alpha.
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .border(
                            2.dp,
                            MaterialTheme.colorScheme.onPrimary.copy(0.6f),
                            shape = CircleShape,
                        ),
            )
        }
    }
}

/**
 * Only the checked state is previewed.
 */
@Preview
@Composable
private fun CircleCheckboxPreview() {
    AppTheme {
        CircleCheck(
            checked = true,
        )
    }
}
