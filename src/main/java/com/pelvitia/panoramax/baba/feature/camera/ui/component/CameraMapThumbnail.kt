/*
 * Shows the camera screen's map thumbnail. It maps the chosen style for the map, follows the
 * device in compass mode, and passes position, heading and GPS-fix changes up through the
 * callbacks. A tap on the map is turned into a latitude/longitude pair and sent up as a manually
 * chosen photo location. The parent then passes a ManualPhotoLocationUiModel back in, which draws
 * as a rotated marker.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import android.location.Location
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.pelvitia.panoramax.baba.core.ui.component.map.MapThumbnail
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.camera.ui.mapper.toMapPoint
import com.pelvitia.panoramax.baba.feature.camera.ui.mapper.toMapStyle
import com.pelvitia.panoramax.baba.feature.camera.ui.model.NonePhotoLocationUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.ManualPhotoLocationUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.PhotoLocationUiModel
import com.pelvitia.panoramax.baba.lib.map.impl.R
import com.pelvitia.panoramax.baba.lib.map.impl.component.location.Location
import com.pelvitia.panoramax.baba.lib.map.impl.component.location.LocationMode
import com.pelvitia.panoramax.baba.lib.map.impl.component.symbol.Symbol
import com.pelvitia.panoramax.baba.lib.map.impl.util.res.bitmapResource

/**
 * Zoom level that compass-mode tracking uses when it centres on the user.
 */
private const val ZOOM_ON_TRACKING = 17.0
private const val DISTANCE_BETWEEN_LOCATIONS_IN_METER = 1
/**
 * Fixed id for the one manual photo marker this composable draws.
 */
private const val MARKER_POSITION_PHOTO_ID = "MARKER_POSITION_PHOTO_ID"

@Composable
fun CameraMapThumbnail(
    mapStyle: MapStyleUiModel,
    photoLocationUiModel: PhotoLocationUiModel,
    enabled: Boolean,
    onPositionChange: (Location) -> Unit,
    onCompassChanged: (angle: Float) -> Unit,
    onGpsStatusChanged: (isFixed: Boolean) -> Unit,
    onMapStyleChangedClick: () -> Unit,
    onManualPhotoLocationSelected: (latitude: Double, longitude: Double) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The trailing lambda draws the map's content and gets isInBigMode, so the overlays can react
    // to the map's size.
    MapThumbnail(
        style = mapStyle.toMapStyle(),
        onMapClick = { point -> onManualPhotoLocationSelected(point.latitude, point.longitude) },
        onMapStyleClick = onMapStyleChangedClick,
        modifier = modifier,
    ) { isInBigMode ->
        Location(
            distanceBetweenLocationsInMeter = DISTANCE_BETWEEN_LOCATIONS_IN_METER,
            isLocationTracking = !isInBigMode,
            locationMode = LocationMode.Compass(zoomOnTracking = ZOOM_ON_TRACKING),
            false,
            1,
            onPositionChange = onPositionChange,
            onCompassChanged = onCompassChanged,
            onGpsStatusChanged = onGpsStatusChanged,
        )
        // Only a manual location draws a marker; any other PhotoLocationUiModel, such as
        // NonePhotoLocationUiModel, shows none.
        if (photoLocationUiModel is ManualPhotoLocationUiModel) {
            // The icon is rotated by the photo's direction, so the marker points the way the photo
            // faces.
            Symbol(
                id = MARKER_POSITION_PHOTO_ID,
                mapPoint = photoLocationUiModel.toMapPoint(),
                bitmap = bitmapResource(R.drawable.ic_photo_selected),
                iconRotate = photoLocationUiModel.direction,
            )
        }
    }
}

/**
 * Renders in both light and dark themes with no photo location and callbacks that do nothing, so
 * no marker appears.
 */
@PreviewLightDark
@Composable
private fun CameraMapThumbnailPreview() {
    AppTheme {
        Box(modifier = Modifier.padding(10.dp)) {
            CameraMapThumbnail(
                mapStyle = MapStyleUiModel.OPEN_STREET_MAP,
                photoLocationUiModel = NonePhotoLocationUiModel,
                enabled = false,
                onPositionChange = {},
                onCompassChanged = {},
                onGpsStatusChanged = {},
                onMapStyleChangedClick = {},
                onManualPhotoLocationSelected = { _, _ -> },
            )
        }
    }
}
