package com.pelvitia.panoramax.baba.feature.login.ui.component

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

/**
 * A composable function that displays an accordion card with a header and expandable content.
 * @param header The header content to display at the top of the card.
 * @param onClick The callback to be invoked when the header row is clicked.
 * @param modifier The modifier to apply to the composable.
 * @param state The state of the accordion card.
 * @param content The content to display when the accordion card is expanded.
 */
@Composable
fun CardAccordion(
    header: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    state: AccordionState = rememberAccordionState(),
    content: @Composable () -> Unit,
) {
    // The arrow points up (0°) when extended and turns to 180° when collapsed, animating whenever
    // isExtended changes.
    val progressDegree by animateFloatAsState(
        targetValue = if (state.isExtended) 0f else 180f,
        label = ANIMATION_LABEL
    )
    Card(
        onClick = {},
        modifier = modifier
            .animateContentSize()
            .fillMaxWidth(),
    ) {
        Column {
            // Only this row is clickable. It does not change state itself, so the card expands
            // only if the caller's onClick updates state.
            Row(
                modifier = Modifier
                    .clickable { onClick() }
                    .fillMaxWidth()
                    .padding(24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the header all width left after the icon, so long headers never
                // push the arrow off the row.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    header()
                }
                Icon(
                    imageVector = Icons.Default.KeyboardArrowUp,
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.onSurface, shape = RoundedCornerShape(100))
                        .padding(8.dp)
                        .rotate(degrees = progressDegree),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSecondary
                )
            }
            // When collapsed, the content leaves composition, so any state it remembers is lost;
            // animateContentSize on the card animates the height change.
            if (state.isExtended) {
                content()
            }
        }
    }
}

/**
 * Remember the state of the accordion card.
 * @param initialVisibility The initial visibility of the accordion card.
 */
@Composable
fun rememberAccordionState(initialVisibility: Boolean = false): AccordionState =
    remember {
        // remember has no keys, so initialVisibility is read only on first composition and later
        // values are ignored.
        AccordionState(
            initialVisibility,
        )
    }


/** Preview of the accordion card inside the app theme. **/
@Preview
@Composable
private fun CardAccordionPreview() {
    AppTheme {
        CardAccordion(
            header = {
                Text("Header")
            },
            onClick = {

            }
        ) {
            Text("Content")
        }
    }
}

/**
 * Names this rotation animation in tooling.
 */
private const val ANIMATION_LABEL = "CardAccordAnimation"
