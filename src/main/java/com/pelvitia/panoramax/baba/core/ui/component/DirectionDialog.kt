/*
 * Shows a dialog where the user picks a photo direction with a slider and sees it previewed live.
 * The slider value is kept in local remembered state, seeded once from `direction`. Both previews
 * read that value: a rotated marker on a small fixed map when `location` is given, or a rotated
 * arrow when it is not. Only the save button reports the value, through `onDirectionChanged`.
 * Cancel and dismissing the dialog both call `onClose` without reporting anything, and
 * `mapSettings` supplies the map's locked-down configuration.
 */
package com.pelvitia.panoramax.baba.core.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.images.Images
import com.pelvitia.panoramax.baba.core.ui.images.Direction
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.lib.map.impl.MapCompose
import com.pelvitia.panoramax.baba.lib.map.impl.component.symbol.Symbol
import com.pelvitia.panoramax.baba.lib.map.impl.model.CameraPosition
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapStyle
import com.pelvitia.panoramax.baba.lib.map.impl.model.Settings
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.MapState
import com.pelvitia.panoramax.baba.lib.map.impl.util.res.vectorImageResource

@Composable
fun DirectionDialog(
    onDirectionChanged: (Float) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    mapStyle: MapStyle = MapStyle.LIBERTY,
    direction: Float = 0f,
    location: MapPoint? = null,
) {
    // `remember` has no keys, so `direction` is read only on first composition; a later change to
    // that argument does not move the slider while the dialog stays composed.
    val sliderPosition = remember { mutableFloatStateOf(direction) }
    Dialog(onDismissRequest = onClose) {
        Surface(
            modifier = modifier.sizeIn(minWidth = 280.dp, maxWidth = 560.dp),
            shape = RoundedCornerShape(28.dp),
            color = MaterialTheme.colorScheme.background,
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.sequence_detail_update_photo_direction_dialog_title),
                    style = MaterialTheme.typography.headlineSmall,
                )
                // With `steps` = 360 between the endpoints, the slider snaps to 362 evenly spaced
                // values from -180 through 180, so 0 remains a reachable position.
                Slider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    value = sliderPosition.floatValue,
                    onValueChange = { sliderPosition.floatValue = it },
                    valueRange = VALUES_RANGE,
                    steps = STEPS,
                )
                // A fixed 200 dp square, clipped to rounded corners, so whichever preview is drawn
                // is trimmed to the same frame.
                Box(
                    modifier = Modifier
                        .padding(16.dp)
                        .size(200.dp)
                        .clip(RoundedCornerShape(24.dp)),
                    contentAlignment = Alignment.TopStart,
                ) {
                    when (location != null) {
                        true -> {
                            // The camera is centred on `location` at `ZOOM_ON_PICTURE`, and
                            // `mapSettings` turns off gestures so the user cannot move the view
                            // away from the marker.
                            MapCompose(
                                initCameraPosition = {
                                    CameraPosition(
                                        location,
                                        ZOOM_ON_PICTURE,
                                    )
                                },
                                mapStyle = mapStyle,
                                mapState = MapState(true),
                                settings = mapSettings(),
                            ) {
                                // The fixed id names the one marker drawn, and `iconRotate` reads
                                // the slider state, so each slider move recomposes with the new
                                // angle.
                                Symbol(
                                    id = MARKER_PHOTO_SELECTED_ID,
                                    mapPoint = location,
                                    bitmap = vectorImageResource(Images.Direction),
                                    iconRotate = sliderPosition.floatValue,
                                )
                            }
                        }

                        // Without a location, only the rotated arrow is shown
                        false -> {
                            // `rotate` turns the arrow clockwise for positive degrees and
                            // counter-clockwise for negative ones; the scrim colour at 5% alpha
                            // gives it a faint backdrop.
                            Image(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.05f))
                                    .rotate(sliderPosition.floatValue),
                                imageVector = Images.Direction,
                                contentDescription = null,
                            )
                        }
                    }
                }

                // Saving only passes the current value to the caller; the dialog does not close
                // itself here, so the caller must call or handle closing.
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        onDirectionChanged(sliderPosition.floatValue)
                    },
                ) {
                    Text(stringResource(R.string.sequence_detail_update_photo_direction_dialog_save))
                }
                // Cancel calls `onClose` just as tapping outside the dialog does, so any slider
                // change is dropped.
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onClose,
                ) {
                    Text(stringResource(R.string.all_cancel))
                }
            }
        }
    }
}

/**
 * Turns off attribution, compass and logo plus every zoom, rotate and scroll gesture, which leaves
 * a static map.
 */
internal fun mapSettings(): Settings {
    return Settings(
        isAttributionEnabled = false,
        isCompassEnabled = false,
        isLogoEnabled = false,
        isZoomGesturesEnabled = false,
        isRotateGesturesEnabled = false,
        isScrollGesturesEnabled = false,
    )
}

/**
 * Id given to the single direction marker on the preview map.
 */
private const val MARKER_PHOTO_SELECTED_ID = "MARKER_PHOTO_SELECTED_ID"
/**
 * Zoom level for the camera centred on the photo location.
 */
private const val ZOOM_ON_PICTURE = 18.0
private const val STEPS = 360
/**
 * Slider range in degrees, where 0 is the unrotated arrow and ±180 both point the opposite way.
 */
internal val VALUES_RANGE = -180f..180f

@Composable
@PreviewLightDark
private fun DirectionDialogPreview() {
    // No location is passed, so the preview shows the arrow branch at 0 degrees with the default
    // map style unused.
    AppTheme {
        DirectionDialog(
            modifier = Modifier.fillMaxSize(),
            onClose = {},
            onDirectionChanged = {},
        )
    }
}
