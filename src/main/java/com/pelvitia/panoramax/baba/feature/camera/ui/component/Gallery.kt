/*
 * Building blocks for the camera screen in Jetpack Compose: the shutter and mode controls, the
 * gallery badge, flash and crop option rows, a map thumbnail with a location-accuracy label, and a
 * dialog dispatcher driven by the screen's dialog state. CameraInnerContent fills six slots of
 * CameraInnerLayout, which places them by orientation and by the hand-mode composition local,
 * handing the bottom three to CameraFooterLayout. Values flow down as parameters and user actions
 * flow back up through callbacks, so no state is held here beyond small remembered animation and
 * visibility flags. Flash, crop and timer choices are mapped between ui-model enums and option
 * enums by entry name, so both sides must keep identical names.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import android.app.Activity
import android.content.res.Configuration
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Crop
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.core.ui.component.DirectionDialog
import com.pelvitia.panoramax.baba.core.ui.component.GpsSettingsAlertDialog
import com.pelvitia.panoramax.baba.core.ui.component.LocationPermissionAlertDialog
import com.pelvitia.panoramax.baba.core.ui.component.map.MapStyleDialog
import com.pelvitia.panoramax.baba.core.ui.component.map.MapThumbnail
import com.pelvitia.panoramax.baba.core.ui.model.HandModeUiModel
import com.pelvitia.panoramax.baba.core.ui.provider.LocalHandMode
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraDialogState
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraMode
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.CropModeUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.FlashModeUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.ManualPhotoLocationUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.PhotoLocationUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.TimerModeUiModel
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapStyle
import com.ujizin.camposer.state.CameraState
import java.text.DecimalFormat
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

/**
 * Renders a location accuracy as a pill-shaped label. Values of 100 or more after truncation are
 * shown in kilometres with one decimal, smaller ones in whole metres. For example, 1200.4
 * truncates to 1200, 1200 / 100 = 12 > 0, and DecimalFormat "0.0" turns 1.2 into "1.2" for
 * distance_km. 99.9 truncates to 99, 99 / 100 = 0, so distance_m gets 99.
 */
@Composable
fun Accuracy(
    accuracy: Float,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // toInt truncates toward zero, so fractions are dropped before both the threshold test and the
    // metre value.
    val accuracyInt = accuracy.toInt()
    // Integer division makes this true exactly for truncated values of 100 and up; zero and
    // negative values fall to the metre branch.
    val text = if (accuracyInt / 100 > 0) {
        val df = DecimalFormat("0.0")
        context.getString(R.string.distance_km, df.format(accuracyInt / 1000.0))
    } else {
        context.getString(R.string.distance_m, accuracyInt)
    }
    Text(
        text = text,
        modifier = modifier
            .defaultMinSize(minWidth = 24.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.tertiaryContainer, CircleShape)
            .padding(horizontal = 4.dp),
        color = MaterialTheme.colorScheme.onTertiaryContainer,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * Picks the shutter control for the current camera mode inside a fixed 80 dp square, with the
 * child filling the square.
 */
@Composable
fun CameraButton(
    cameraMode: CameraMode,
    onTakePhotoClick: () -> Unit,
    onStartRecordingClick: () -> Unit,
    onStopRecordingClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = Modifier.size(80.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // CameraMode is matched exhaustively: Photo is compared as a single value and Sequence by
        // type, so every Sequence instance takes the second branch.
        when (cameraMode) {
            CameraMode.Photo -> {
                PhotoCameraButton(
                    onClick = onTakePhotoClick,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            is CameraMode.Sequence -> {
                SequenceCameraButton(
                    cameraMode = cameraMode,
                    onStartRecordingClick = onStartRecordingClick,
                    onStopRecordingClick = onStopRecordingClick,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}

/**
 * Shows at most one dialog, chosen from uiState.dialogState. Closed shows nothing. Every other
 * state maps to exactly one dialog, each wired to the callbacks listed in the parameters.
 */
@Composable
fun CameraDialogs(
    uiState: CameraUiState,
    onNewSequenceConfirm: () -> Unit,
    onRecordSequenceConfirm: () -> Unit,
    onMapStyleChanged: (MapStyleUiModel) -> Unit,
    onDirectionSelected: (ManualPhotoLocationUiModel) -> Unit,
    onDismissDialog: () -> Unit,
    modifier: Modifier = Modifier
) {
    val mapStyle = uiState.mapStyle
    // dialogState is captured in a val so the smart cast to CameraDialogState.Direction can read
    // its location inside the lambda below.
    when (val dialogState = uiState.dialogState) {
        CameraDialogState.Closed -> Unit

        CameraDialogState.TutorialSequence -> {
            TutorialSequenceDialog(
                onConfirm = onNewSequenceConfirm,
                onDismiss = onDismissDialog,
                modifier = modifier,
            )
        }

        // Only a confirm callback is passed here, so this branch gets neither onDismissDialog nor
        // the modifier.
        CameraDialogState.TutorialLowBrightness -> {
            TutorialLowBrightnessDialog(
                onConfirm = onRecordSequenceConfirm,
            )
        }

        CameraDialogState.GpsSettings -> {
            GpsSettingsAlertDialog(
                onDismiss = onDismissDialog,
                modifier = modifier,
            )
        }

        CameraDialogState.PermissionCatchupLocation -> {
            LocationPermissionAlertDialog(
                onDismiss = onDismissDialog,
                modifier = modifier,
            )
        }

        CameraDialogState.MapStyle -> {
            // Only MapStyle entries whose name also exists in MapStyleUiModel are offered. That
            // guarantees the valueOf call in onMapStyleChanged finds a match for any style picked
            // from this list.
            MapStyleDialog(
                mapStyle = mapStyle.toMapStyle(),
                mapStyles = MapStyle.entries
                    .filter { mapStyle ->
                        MapStyleUiModel.entries.map {
                            // The ui-model name list is rebuilt for every map style tested; both
                            // enums are small, so this costs only a few comparisons.
                            it.name
                        }.contains(mapStyle.name)
                    }
                    .toPersistentList(),
                onMapStyleChanged = { style ->
                    onMapStyleChanged(MapStyleUiModel.valueOf(style.name))
                },
                onDismiss = onDismissDialog,
            )
        }

        CameraDialogState.MissingLocation -> {
            MissingLocationDialog(
                onClose = onDismissDialog,
                modifier = modifier,
            )
        }

        is CameraDialogState.Direction -> {
            // The camera point comes from the dialog state's latitude and longitude. The picked
            // direction is merged in with copy, so the other fields of the stored location are
            // passed back unchanged.
            DirectionDialog(
                onDirectionSelected = { direction ->
                    onDirectionSelected(dialogState.location.copy(direction = direction))
                },
                onDismiss = onDismissDialog,
                mapStyle = mapStyle.toMapStyle(),
                cameraLocation = MapPoint(
                    dialogState.location.latitude,
                    dialogState.location.longitude
                ),
            )
        }
    }
}

/**
 * Bottom area of the camera screen. The optional fourth slot sits on its own full-width, centred
 * row above a row of three equally weighted boxes, and the column spaces the two rows 8 dp apart.
 */
@Composable
fun CameraFooterLayout(
    modifier: Modifier = Modifier,
    first: @Composable BoxScope.() -> Unit,
    second: @Composable BoxScope.() -> Unit,
    third: @Composable BoxScope.() -> Unit,
    fourth: @Composable BoxScope.() -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(1f),
            contentAlignment = Alignment.Center,
        ) {
            // fourth defaults to an empty lambda, so with no content this Box is still laid out
            // but stays empty.
            fourth()
        }
        Row(
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each of the three boxes takes weight 1, so each gets a third of the row width and
            // centres its content in that third.
            Box(
                modifier = Modifier
                    .weight(1F),
                contentAlignment = Alignment.Center,
            ) {
                first()
            }
            Box(
                modifier = Modifier
                    .weight(1F),
                contentAlignment = Alignment.Center,
            ) {
                second()
            }
            Box(
                modifier = Modifier
                    .weight(1F),
                contentAlignment = Alignment.Center,
            ) {
                third()
            }
        }
    }
}

/**
 * Fills the six CameraInnerLayout slots. The map thumbnail goes in the first slot, settings in the
 * second, the shutter in the third, the gallery in the fourth, the mode switch in the fifth and
 * the new-sequence button in the sixth. manualPhotoLocation both expands the map and hides its
 * accuracy label.
 */
@Composable
fun CameraInnerContent(
    uiState: CameraUiState,
    manualPhotoLocation: Boolean,
    cameraState: CameraState,
    onFlashModeChanged: (FlashModeUiModel) -> Unit,
    onTimerModeChanged: (TimerModeUiModel) -> Unit,
    onCropModeChanged: (CropModeUiModel.Type) -> Unit,
    onNewSequenceClick: () -> Unit,
    onPositionChange: (Float) -> Unit,
    onCompassChanged: (Float) -> Unit,
    onGpsStatusChanged: (Boolean) -> Unit,
    onManualPhotoLocationSelected: (Double, Double) -> Unit,
    onMapStyleChangedClick: () -> Unit,
    onSequenceClick: () -> Unit,
    onCameraModeClick: (CameraMode) -> Unit,
    onTakePhotoClick: () -> Unit,
    onStartRecordSequenceClick: () -> Unit,
    onStopRecordSequenceClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
   // Slot numbers here refer to CameraInnerLayout's parameters; that function decides where each
   // slot appears on screen.
   CameraInnerLayout(
       modifier = modifier,
       first = {
           CameraMapThumbnail(
               mapStyle = uiState.mapStyle,
               displayAccuracy = manualPhotoLocation.not(),
               photoLocation = uiState.photoLocation,
               isMapExpanded = manualPhotoLocation,
               onPositionChange = onPositionChange,
               onCompassChanged = onCompassChanged,
               onGpsStatusChanged = onGpsStatusChanged,
               onMapStyleChangedClick = onMapStyleChangedClick,
               onManualPhotoLocationSelected = onManualPhotoLocationSelected,
           )
       },
       second = {
           CameraSettingsActionLayout(
               uiState = uiState,
               cameraState = cameraState,
               enabled = true,
               onFlashModeChanged = onFlashModeChanged,
               onTimerModeChanged = onTimerModeChanged,
               onCropModeChanged = onCropModeChanged
           )
       },
       third = {
           CameraButton(
               cameraMode = uiState.cameraMode,
               onTakePhotoClick = onTakePhotoClick,
               onStartRecordingClick = onStartRecordSequenceClick,
               onStopRecordingClick = onStopRecordSequenceClick,
           )
       },
       fourth = {
           Gallery(
             thumbnail = uiState.lastFrame.thumbnailUri,
             count = uiState.lastFrame.sequenceCount,
             onClick = onSequenceClick,
           )
       },
       fifth = {
           CameraMode(
               cameraMode = uiState.cameraMode,
               onCameraModeClick = onCameraModeClick,
           )
       },
       sixth = {
           NewSequenceButton(
               onClick = onNewSequenceClick,
           )
       }
   )
}

/**
 * Places six slot contents according to orientation and LocalHandMode. Right hand in portrait:
 * first at top start, second at top end, and the footer holds fourth, third and sixth left to
 * right, with fifth on the row above. Left hand in landscape: second at top start, first at top
 * end, third centred on the start edge, and the footer holds sixth, fifth and fourth, with nothing
 * above.
 */
@Composable
fun CameraInnerLayout(
    modifier: Modifier = Modifier,
    first: @Composable BoxScope.() -> Unit,
    second: @Composable BoxScope.() -> Unit,
    third: @Composable BoxScope.() -> Unit,
    fourth: @Composable BoxScope.() -> Unit,
    fifth: @Composable BoxScope.() -> Unit,
    sixth: @Composable BoxScope.() -> Unit,
) {
    // Anything other than ORIENTATION_PORTRAIT, including an undefined orientation, takes the
    // landscape arrangement.
    val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
    val isRightHand = LocalHandMode.current == HandModeUiModel.RIGHT_HAND
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(12.dp),
        ) {
            // The top-start and top-end corners swap the first two slots, so the first slot sits
            // at the start edge for right hand mode and at the end edge otherwise.
            if (isRightHand) {
                first()
            } else {
                second()
            }
        }
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(12.dp),
        ) {
            if (isRightHand) {
                second()
            } else {
                first()
            }
        }
        // In landscape the third slot leaves the footer and is centred on the side edge that
        // matches the hand mode; the footer's middle then takes the fifth slot instead.
        if (isPortrait.not()) {
            Box(
                modifier = Modifier
                    .align(if (isRightHand) Alignment.CenterEnd else Alignment.CenterStart)
                    .padding(12.dp),
            ) {
                third()
            }
        }
        // The fourth and sixth slots swap footer ends with the hand mode. In portrait the middle
        // cell holds the third slot and the row above holds the fifth; in landscape that upper row
        // stays empty.
        CameraFooterLayout(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(1f),
            first = if (isRightHand) fourth else sixth,
            second = if (isPortrait) third else fifth,
            third = if (isRightHand) sixth else fourth,
            fourth = {
                if (isPortrait) {
                    fifth()
                }
            },
        )
    }
}

/**
 * Wraps MapThumbnail and overlays an Accuracy label at its top start once an accuracy value is
 * known and displayAccuracy is true. Manual location picks from the map are passed on as a
 * latitude and longitude pair.
 */
@Composable
fun CameraMapThumbnail(
    mapStyle: MapStyleUiModel,
    displayAccuracy: Boolean,
    photoLocation: PhotoLocationUiModel,
    isMapExpanded: Boolean,
    onPositionChange: (Float) -> Unit,
    onCompassChanged: (Float) -> Unit,
    onGpsStatusChanged: (Boolean) -> Unit,
    onMapStyleChangedClick: () -> Unit,
    onManualPhotoLocationSelected: (Double, Double) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Stays null until Content reports an accuracy through onAccuracyChanged, so no label is drawn
    // before the first report.
    var accuracy by remember {
        mutableStateOf<Float?>(null)
    }
    Box(
        modifier = modifier,
    ) {
        MapThumbnail(
            mapStyle = mapStyle.toMapStyle(),
            onManualPhotoLocationSelected = { point ->
                onManualPhotoLocationSelected(point.latitude, point.longitude)
            },
            onMapStyleClicked = onMapStyleChangedClick,
            isMapExpanded = isMapExpanded,
            content = {
                Content(
                    photoLocation = photoLocation,
                    onPositionChange = onPositionChange,
                    onCompassChanged = onCompassChanged,
                    onGpsStatusChanged = onGpsStatusChanged,
                    onAccuracyChanged = {
                        accuracy = it
                    }
                )
            },
        )
        // When displayAccuracy is false the remembered accuracy keeps updating but is not drawn,
        // and the last value reappears as soon as the flag turns true again.
        if (displayAccuracy) {
            accuracy?.let { value ->
                Accuracy(
                    accuracy = value,
                    modifier = Modifier.padding(start = 6.dp, top = 4.dp)
                )
            }
        }
    }
}

/**
 * Two-segment switch between photo and sequence modes. Selection is decided by type, so the
 * Sequence segment is highlighted whatever the Sequence's argument is.
 */
@Composable
fun CameraMode(
    cameraMode: CameraMode,
    onCameraModeClick: (CameraMode) -> Unit,
    modifier: Modifier = Modifier,
) {
    SingleChoiceSegmentedButtonRow(
        modifier = modifier,
    ) {
        // itemShape(index, count) gives the outer segment shapes for a row of 2, with index 0 at
        // the start and index 1 at the end.
        CameraModeSegmentedButton(
            isSelected = cameraMode is CameraMode.Photo,
            label = stringResource(R.string.camera_mode_value_photo),
            onClick = { onCameraModeClick(CameraMode.Photo) },
            shape = SegmentedButtonDefaults.itemShape(0, 2),
        )
        // A click always sends Sequence(false), whatever Sequence value is currently selected.
        CameraModeSegmentedButton(
            isSelected = cameraMode is CameraMode.Sequence,
            label = stringResource(R.string.camera_mode_value_sequence),
            onClick = { onCameraModeClick(CameraMode.Sequence(false)) },
            shape = SegmentedButtonDefaults.itemShape(1, 2),
        )
    }
}

/**
 * One segment of the mode switch. Its active container uses primaryContainer, and the empty icon
 * lambda means no checkmark or other icon is drawn next to the label.
 */
@Composable
fun SingleChoiceSegmentedButtonRowScope.CameraModeSegmentedButton(
    isSelected: Boolean,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = SegmentedButtonDefaults.baseShape
) {
    SegmentedButton(
        colors = SegmentedButtonDefaults.colors(
            activeContainerColor = MaterialTheme.colorScheme.primaryContainer,
        ),
        shape = shape,
        selected = isSelected,
        onClick = onClick,
        modifier = modifier,
        icon = {},
        label = {
            Text(label)
        },
    )
}

/**
 * Wraps the screen in CameraPermission and hands Content only the ui state, the camera state and
 * the new-sequence and map-style callbacks; this function reads none of its other parameters.
 */
@Composable
fun CameraScreenContent(
    uiState: CameraUiState,
    blackScreenAlpha: () -> Float,
    manualPhotoLocation: Boolean,
    cameraState: CameraState,
    onFlashModeChanged: (FlashModeUiModel) -> Unit,
    onTimerModeChanged: (TimerModeUiModel) -> Unit,
    onCropModeChanged: (CropModeUiModel.Type) -> Unit,
    onNewSequenceClick: () -> Unit,
    onPositionChange: (Float) -> Unit,
    onCompassChanged: (Float) -> Unit,
    onGpsStatusChanged: (Boolean) -> Unit,
    onMapStyleChangedClick: () -> Unit,
    onSequenceClick: () -> Unit,
    onManualPhotoLocationSelected: (Double, Double) -> Unit,
    onCameraModeClick: (CameraMode) -> Unit,
    onTakePhotoClick: () -> Unit,
    onStartRecordSequenceClick: () -> Unit,
    onStopRecordSequenceClick: () -> Unit,
    onZoomRatioChanged: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    CameraPermission(
        modifier = modifier
    ) {
        Content(
            state = uiState,
            cameraState = cameraState,
            onNewSequenceClick = onNewSequenceClick,
            onMapStyleChangedClick = onMapStyleChangedClick
        )
    }
}

/**
 * Vertical stack of setting controls, aligned to the end edge and spaced 12 dp apart. Flash
 * appears only in Photo mode on a device whose camera state reports a flash unit, the timer only
 * in Sequence mode, and crop in every mode.
 */
@Composable
fun CameraSettingsActionLayout(
    uiState: CameraUiState,
    cameraState: CameraState,
    enabled: Boolean,
    onFlashModeChanged: (FlashModeUiModel) -> Unit,
    onTimerModeChanged: (TimerModeUiModel) -> Unit,
    onCropModeChanged: (CropModeUiModel.Type) -> Unit,
    modifier: Modifier = Modifier
) {
    val cameraMode = uiState.cameraMode
    val hasFlashUnit = cameraState.hasFlashUnit

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.End
    ) {
        // When either condition fails, the flash control is removed entirely rather than disabled.
        if (hasFlashUnit && cameraMode is CameraMode.Photo) {
            FlashSettings(
                value = when (uiState.flashMode) {
                    FlashModeUiModel.ON -> FlashValue.ON
                    FlashModeUiModel.AUTO -> FlashValue.AUTO
                    FlashModeUiModel.OFF -> FlashValue.OFF
                    FlashModeUiModel.ALWAYS -> FlashValue.ALWAYS
                },
                enabled = enabled,
                // The option values share their entry names with the ui models
                onFlashModeChanged = { flashValue ->
                    onFlashModeChanged(FlashModeUiModel.valueOf(flashValue.name))
                },
            )
        }
        // The timer receives the enabled flag through its manualPhotoLocation parameter. Its
        // choice is converted back with TimerModeUiModel.valueOf, which relies on the timer option
        // names matching the ui-model names.
        if (cameraMode is CameraMode.Sequence) {
            TimerSettings(
                onTimerClick = { timerValue ->
                    onTimerModeChanged(TimerModeUiModel.valueOf(timerValue.name))
                },
                value = when (uiState.timerMode) {
                    TimerModeUiModel.ONE -> TimerValue.ONE
                    TimerModeUiModel.THREE -> TimerValue.THREE
                    TimerModeUiModel.FIVE -> TimerValue.FIVE
                    TimerModeUiModel.TEN -> TimerValue.TEN
                    TimerModeUiModel.TWENTY -> TimerValue.TWENTY
                },
                manualPhotoLocation = enabled,
            )
        }
        // The when blocks are exhaustive over the ui enums, so adding an entry to
        // FlashModeUiModel, TimerModeUiModel or CropModeUiModel.Type stops this file compiling
        // until a mapping is added. valueOf throws IllegalArgumentException if names ever differ.
        CropSettings(
            value = when (uiState.cropMode.type) {
                CropModeUiModel.Type.FULL -> CropValue.FULL
                CropModeUiModel.Type.WIDE -> CropValue.WIDE
                CropModeUiModel.Type.STANDARD -> CropValue.STANDARD
            },
            enabled = enabled,
            onCropModeChanged = { cropValue ->
                onCropModeChanged(CropModeUiModel.Type.valueOf(cropValue.name))
            },
        )
    }
}

/**
 * Crop option button that reports its own CropValue when clicked. Colour marks selection only,
 * since every option shows the same crop icon.
 */
@Composable
fun CropIcon(
    value: CropValue,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    enabled: Boolean = true,
    onCropClick: (CropValue) -> Unit,
) {
    // Disabled colours equal the enabled ones, so turning enabled off blocks clicks without
    // dimming the icon.
    val colors = IconButtonDefaults.iconButtonColors(
        containerColor = Color.Transparent,
        contentColor = if (isSelected) {
            MaterialTheme.colorScheme.onPrimaryContainer
        } else {
            MaterialTheme.colorScheme.secondary
        },
        disabledContainerColor = Color.Transparent,
        disabledContentColor = if (isSelected) {
            MaterialTheme.colorScheme.onPrimaryContainer
        } else {
            MaterialTheme.colorScheme.secondary
        },
    )
    IconButton(
        onClick = {
            onCropClick(value)
        },
        enabled = enabled,
        colors = colors,
        modifier = modifier,
    ) {
        Icon(Icons.Default.Crop, null)
    }
}

/**
 * Crop option row. Items are built from CropValue entries in reverse declaration order, and each
 * item is marked selected when it equals value.
 */
@Composable
fun CropSettings(
    value: CropValue,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onCropModeChanged: (CropValue) -> Unit,
) {
    // The state is remembered once per call site, so later changes to this timeout are ignored
    // after the first composition.
    val state = rememberExtendableOptionsState(
        timeout = 3_000L,
    )
    // The item list is rebuilt on every recomposition. Each icon calls onCropModeChanged directly,
    // so this function keeps no record of which option was picked.
    val cropState = CropValue.entries.reversed().map {
        ExtendableOptionsItem(
            isSelected = value == it,
            content = {
                CropIcon(
                    value = it,
                    isSelected = value == it,
                    enabled = enabled,
                    onCropClick = onCropModeChanged,
                )
            }
        )
    }

    ExtendableOptions(
        items = cropState.toImmutableList(),
        state = state
    )
}

/**
 * Centred message asking for the permission, with an OK button fixed at 120 dp wide that calls
 * onClick. The column is built on a fresh Modifier that fills the available space.
 */
@Composable
fun DeniedSection(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.camera_request_allow_permission),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center
        )
        Button(
            onClick = onClick,
            modifier = Modifier.width(120.dp),
        ) {
            Text(stringResource(android.R.string.ok))
        }
    }
}

/**
 * Row of options on a circular primaryContainer background. Each item fades in and out through
 * AnimatedVisibility, so when collapsed only selected items stay visible.
 */
@Composable
fun ExtendableOptions(
    modifier: Modifier = Modifier,
    items: ImmutableList<ExtendableOptionsItem>,
    state: ExtendableOptionsState = rememberExtendableOptionsState(),
) {
    Row(
        modifier = modifier
            .clip(shape = CircleShape)
            .background(MaterialTheme.colorScheme.primaryContainer),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Visibility is read per item on each recomposition. If no item is selected, a collapsed
        // row shows nothing but its clipped background.
        items.forEach { item ->
            AnimatedVisibility(
                visible = state.isExtended() || item.isSelected
            ) {
                item.content()
            }
        }
    }
}

/**
 * Flash option button built the same way as CropIcon: transparent container, selection shown by
 * colour, and the same colours whether enabled or not.
 */
@Composable
fun FlashIcon(
    value: FlashValue,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    enabled: Boolean = true,
    onFlashClick: (FlashValue) -> Unit,
) {
    // As in CropIcon, the disabled colours repeat the enabled ones, so turning enabled off does
    // not dim the icon.
    val colors = IconButtonDefaults.iconButtonColors(
        containerColor = Color.Transparent,
        contentColor = if (isSelected) {
            MaterialTheme.colorScheme.onPrimaryContainer
        } else {
            MaterialTheme.colorScheme.secondary
        },
        disabledContainerColor = Color.Transparent,
        disabledContentColor = if (isSelected) {
            MaterialTheme.colorScheme.onPrimaryContainer
        } else {
            MaterialTheme.colorScheme.secondary
        },
    )
    IconButton(
        onClick = {
            onFlashClick(value)
        },
        enabled = enabled,
        colors = colors,
        modifier = modifier,
    ) {
        Icon(Icons.Default.FlashOn, null)
    }
}

/**
 * Flash option row built like CropSettings: FlashValue entries in reverse order, a remembered
 * state with a 3_000 ms timeout, and clicks forwarded straight to onFlashModeChanged.
 */
@Composable
fun FlashSettings(
    value: FlashValue,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onFlashModeChanged: (FlashValue) -> Unit,
) {
    val state = rememberExtendableOptionsState(
        timeout = 3_000L,
    )
    // The value == it comparison selects exactly one item, since value is a single FlashValue
    // entry.
    val flashState = FlashValue.entries.reversed().map {
        ExtendableOptionsItem(
            isSelected = value == it,
            content = {
                FlashIcon(
                    value = it,
                    isSelected = value == it,
                    enabled = enabled,
                    onFlashClick = onFlashModeChanged,
                )
            }
        )
    }

    ExtendableOptions(
        items = flashState.toImmutableList(),
        state = state
    )
}

/**
 * Circular 62 dp button that opens the sequence, with a count badge at its top end once count
 * exceeds 1. The whole box exposes one content description that includes count.
 */
@Composable
fun Gallery(
    thumbnail: String?,
    count: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // zoomIn drives a single pulse: true aims the scale at 1.25, and the animation's finish
    // callback sets it back to false, which animates back to 1.
    var zoomIn by remember {
        mutableStateOf(false)
    }
    val zoom = if (zoomIn) 1.25f else 1f
    // Trace: zoomIn true, so the target is 1.25. On finish zoomIn becomes false and the target
    // becomes 1. On the second finish it is set to false again, which changes nothing, so the
    // pulse stops.
    val zoomAmount by animateFloatAsState(
        targetValue = zoom,
        finishedListener = { zoomIn = false },
    )

    // Pulse the thumbnail each time a new one arrives
    LaunchedEffect(thumbnail) {
        // LaunchedEffect also runs when Gallery first enters composition, so the first thumbnail
        // value pulses as well as later ones.
        zoomIn = true
    }
    // The accessibility text is formatted with count, so screen readers hear the count even while
    // the badge is hidden.
    val contentDescription = stringResource(R.string.camera_sequence_button_a11y, count)

    // clearAndSetSemantics drops the semantics of the children, including the clickable Surface
    // and the badge text, and exposes only this description.
    Box(
        modifier = Modifier.clearAndSetSemantics {
            this.contentDescription = contentDescription
        },
    ) {
        // The modifier order matters. Padding comes before size, the scale happens before
        // clipping, so the border and ripple grow with the pulse, and clickable comes last, so its
        // ripple is drawn inside the circular clip.
        Surface(
            modifier = modifier
                .padding(4.dp)
                .align(Alignment.Center)
                .size(62.dp)
                .scale(
                    zoomAmount,
                    scaleY = zoomAmount,
                )
                .clip(CircleShape)
                .border(
                    border = BorderStroke(1.dp, color = Color.White),
                    shape = CircleShape,
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = Color.White),
                    enabled = enabled,
                    onClick = onClick,
                ),
        ) {
        }
        // The badge is aligned to the outer Box's top end, and unbounded wrapContentWidth lets
        // wide counts overflow the box instead of wrapping.
        AnimatedVisibility(
            visible = count > 1,
            modifier = Modifier
                .align(Alignment.TopEnd),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Box(
                modifier = Modifier
                    .wrapContentWidth(unbounded = true),
                contentAlignment = Alignment.TopEnd,
            ) {
                Text(
                    text = count.toString(),
                )
            }
        }
    }
}

/**
 * Full-screen tap target that dims the window while it is composed. Any tap calls onClick.
 */
@Composable
fun LowBrightness(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Dim the screen while shown, restore the system brightness afterwards
    DisposableEffect(Unit) {
        // If the context is not an Activity, window is null and brightness is left untouched both
        // here and on dispose.
        val window = (context as? Activity)?.window
        window?.let {
            // The attributes are assigned back to the window because changing the returned
            // LayoutParams in place does not make the window apply them.
            it.attributes = it.attributes.apply {
                screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_OFF
            }
        }
        // BRIGHTNESS_OVERRIDE_NONE hands control back to the user's brightness preference rather
        // than restoring a stored value.
        onDispose {
            window?.let {
                it.attributes = it.attributes.apply {
                    screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                }
            }
        }
    }
    // pointerInput is keyed on Unit, so the gesture detector is not restarted on recomposition.
    // Only a tap triggers onClick; other gestures are ignored.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = {
                        onClick()
                    }
                )
            },
    ) {

    }
}

/**
 * Tells the user that a location is needed, reusing the GPS settings dialog's title and
 * explanation strings. Dismissing and confirming both call onClose.
 */
@Composable
fun MissingLocationDialog(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same onClose handles outside taps, back presses and the OK button, so the caller cannot
    // tell them apart.
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(
                onClick = onClose,
            ) {
                Text(stringResource(android.R.string.ok))
            }
        },
        modifier = modifier,
        icon = {
            Icon(Icons.Default.LocationOn, null)
        },
        title = {
            Text(stringResource(R.string.gps_settings_alert_dialog_title))
        },
        text = {
            Text(stringResource(R.string.gps_settings_explain))
        },
    )
}

/**
 * Plain add button on a primaryContainer background that calls onClick directly.
 */
@Composable
fun NewSequenceButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
        )
    ) {
        Icon(Icons.Default.Add, null)
    }
}

/**
 * Photo shutter: a 4 dp white ring around a white disc inset by 10 dp. Inside the 80 dp box of
 * CameraButton, the disc's diameter is 80 − 2 × 10 = 60 dp.
 */
@Composable
fun PhotoCameraButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // pressed follows the shared interactionSource, so the scale reacts while the finger is down,
    // before the click completes.
    val pressed by interactionSource.collectIsPressedAsState()
    val haptic = LocalHapticFeedback.current
    // The scale eases to 0.9 while pressed and back to 1 on release, which shrinks the ring and
    // disc together.
    val scale by animateFloatAsState(
        targetValue = if (pressed) 0.9f else 1f,
    )
    val contentDescription = stringResource(R.string.camera_mode_photo_a11y)
    // The clip and clickable come before the border and padding, so the ripple covers the whole
    // circle including the ring. The haptic feedback fires before onClick is called.
    Box(
        modifier = modifier
            .clearAndSetSemantics {
                this.contentDescription = contentDescription
            }
            .scale(scaleX = scale, scaleY = scale)
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onClick()
                }
            )
            .border(
                border = BorderStroke(4.dp, color = Color.White),
                shape = CircleShape,
            )
            .padding(10.dp)
            .clip(CircleShape)
            .background(Color.White),
    )
}

/**
 * Creates an ExtendableOptionsState that starts COLLAPSED. remember has no keys, so the state
 * lives as long as the call site, and a different timeout passed later is ignored.
 */
@Composable
fun rememberExtendableOptionsState(
    timeout: Long? = null,
): ExtendableOptionsState = remember {
    // A null timeout, the default, is passed through unchanged as timeoutInMillis.
    ExtendableOptionsState(
        timeoutInMillis = timeout,
        initialValue = ExtendableOptionsValue.COLLAPSED,
    )
}
