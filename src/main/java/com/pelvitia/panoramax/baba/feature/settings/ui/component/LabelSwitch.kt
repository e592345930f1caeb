/*
 * Draws a settings row with a text label on the left and a switch on the right, both centred
 * vertically. The caller owns the checked state and gets each toggle through onCheckedChange.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

/**
 * style defaults to the surrounding LocalTextStyle; a null fontWeight keeps the style's own
 * weight.
 */
@Composable
internal fun LabelSwitch(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    fontWeight: FontWeight? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label only the width left after the switch is measured, so long
        // labels shrink or wrap instead of pushing the switch out.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            fontWeight = fontWeight,
            overflow = TextOverflow.Ellipsis,
            style = style,
        )
        // The switch only shows the given checked value, so it flips only once the caller updates
        // checked.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
        )
    }
}

@Preview
@Composable
private fun LabelSwitchPreview() {
    AppTheme {
        // The no-op callback leaves this preview switch fixed at off.
        LabelSwitch(
            modifier = Modifier.padding(16.dp),
            text = "Automatic theme",
            checked = false,
            onCheckedChange = {},
        )
    }
}
