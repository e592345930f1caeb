/*
 * Adds a map symbol as a SymbolNode created through the current MapApplier and keeps it updated on
 * recomposition. The factory builds the node once from all parameters; afterwards only the map
 * point, text, bitmap and icon rotation are passed to the node when they change.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component.symbol

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.pelvitia.panoramax.baba.lib.map.impl.MapCompose
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.MapApplier

@Composable
fun Symbol(
    id: String,
    mapPoint: MapPoint,
    bitmap: Bitmap? = null,
    text: String? = null,
    iconSize: Float = 1f,
    iconRotate: Float = 1f,
    iconAnchor: IconAnchor = IconAnchor.CENTER,
    textSize: TextUnit = 19.sp,
    textColor: androidx.compose.ui.graphics.Color = Color.Black,
    zIndex: Int? = null,
    onClickSymbol: (() -> Unit)? = null,
) {
    // The cast throws ClassCastException unless this runs in a composition whose applier is a
    // MapApplier, which supplies the map the node is built on.
    val applier = currentComposer.applier as MapApplier
    ComposeNode<SymbolNode, MapApplier>(
        factory = {
            SymbolNode(
                applier.map,
                id,
                mapPoint,
                bitmap,
                iconSize,
                iconRotate,
                iconAnchor,
                text,
                textSize.value,
                textColor,
                zIndex = zIndex,
                onClickSymbol = onClickSymbol,
            )
        },
        update = {
            set(mapPoint) { updateMapPoint(it) }
            set(text) { updateText(it) }
            set(bitmap) { updateImage(it) }
            set(iconRotate) { updateIconRotate(it) }
        }
    )
}

@Composable
@Preview
private fun SymbolPreview() {
    MapCompose {

    }

}
