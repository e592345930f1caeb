/*
 * Puts one rotated photo marker on the map and centres the camera on it; nothing is drawn while
 * the point is unknown.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.lib.map.impl.component.symbol.Symbol
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.MapState
import com.pelvitia.panoramax.baba.lib.map.impl.util.res.bitmapResource

private const val MARKER_PHOTO_ID = "MARKER_PHOTO_DETAIL_ID"
private const val MARKER_ZOOM = 16.0

/** Marker of the photo on the map, turned to its [bearing]; the camera follows the point. */
@Composable
internal fun PhotoMarker(point: MapPoint?, mapState: MapState, bearing: Float) {
    point ?: return
    // Keyed on both the point and the map instance, so the camera re-centres at zoom 16 when the
    // photo changes or a new map appears.
    LaunchedEffect(point, mapState.map) { mapState.moveCameraNewCenterZoom(point, MARKER_ZOOM) }
    Symbol(
        id = MARKER_PHOTO_ID,
        mapPoint = point,
        bitmap = bitmapResource(R.drawable.ic_photo_selected),
        iconRotate = bearing,
    )
}
