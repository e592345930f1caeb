/*
 * One selectable row for a map style; the row and its radio button both report the same pair of
 * label and style.
 */
package com.pelvitia.panoramax.baba.core.ui.component.map

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapStyle

/**
 * One row of [MapStyleDialog]: a radio button and the style's label. A tap reports the pair of the
 * label resource and the style.
 */
@Composable
fun MapStyleItem(
    mapStyle: MapStyle,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: (Pair<Int, MapStyle>) -> Unit,
) {
    // The whole row is clickable, so a tap on the label also selects the style.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick(mapStyle.text to mapStyle) },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio passes the same pair as the row does; isSelected comes from the caller, so
        // nothing changes on screen until the caller updates it.
        RadioButton(selected = isSelected, onClick = { onClick(mapStyle.text to mapStyle) })
        Text(text = stringResource(mapStyle.text))
    }
}
