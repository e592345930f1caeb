/*
 * Draws one rotated map symbol at the selected photo's location. When the location is null,
 * nothing is drawn. The direction sets the icon's rotation, and the optional zIndex is passed
 * through unchanged.
 */
package com.pelvitia.panoramax.baba.core.ui.component.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.pelvitia.panoramax.baba.lib.map.impl.MapCompose
import com.pelvitia.panoramax.baba.lib.map.impl.R
import com.pelvitia.panoramax.baba.lib.map.impl.component.symbol.Symbol
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint
import com.pelvitia.panoramax.baba.lib.map.impl.util.res.bitmapResource

/**
 * Every call gives its symbol this same id.
 */
private const val MARKER_PHOTO_SELECTED_ID = "MARKER_PHOTO_SELECTED_ID"

@Composable
fun PhotoSelected(
    location: MapPoint?,
    direction: Float,
    zIndex: Int? = null,
) {
    // A null location skips the Symbol call entirely, so no marker is composed.
    location?.let {
        Symbol(
            id = MARKER_PHOTO_SELECTED_ID,
            mapPoint = location,
            bitmap = bitmapResource(id = R.drawable.ic_photo_selected),
            iconRotate = direction,
            zIndex = zIndex,
        )
    }
}

@Preview
@Composable
private fun PhotoSelectedPreview() {
   MapCompose() {
    }
}
