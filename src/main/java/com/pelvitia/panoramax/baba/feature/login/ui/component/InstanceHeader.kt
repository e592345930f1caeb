/*
 * Builds the header row of an instance card. The instance image sits at the start, and a select
 * button is pushed to the far end by a weighted spacer. The caller owns the selection state: it
 * passes isSelected in and receives taps through onSelectClick. The button is shown enabled or
 * disabled, with a matching label, depending on that flag.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.login.ui.model.InstanceValuesUiModel

@Composable
fun InstanceHeader(
    instanceValues: InstanceValuesUiModel,
    isSelected: Boolean,
    onSelectClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is fixed at 64dp with Fit scaling, so any aspect ratio fits inside that box. A
        // null contentDescription makes screen readers skip it.
        Image(
            painter = painterResource(instanceValues.image),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            contentScale = ContentScale.Fit,
        )
        // A weight of 1f takes all the leftover width of the Row, which places the button against
        // the end edge.
        Spacer(Modifier.weight(1f))
        // The button is disabled once the instance is selected, so onSelectClick only fires for an
        // unselected instance.
        Button(
            onClick = onSelectClick,
            modifier = Modifier.padding(horizontal = 8.dp),
            enabled = isSelected.not(),
        ) {
            // The label comes from a different string resource for each selection state, to match
            // the enabled or disabled button.
            Text(
                text =
                    if (isSelected) {
                        stringResource(R.string.instance_card_selected_button_selected_label)
                    } else {
                        stringResource(R.string.instance_card_selected_button_not_selected_label)
                    },
            )
        }
    }
}

@Preview
@Composable
private fun InstanceHeaderPreview() {
    AppTheme {
        InstanceHeader(
            instanceValues = InstanceValuesUiModel.Panoramax,
            isSelected = false,
            onSelectClick = {},
        )
    }
}
