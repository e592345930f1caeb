/*
 * Draws individual rows of the settings list from one SettingsUiState.Loaded snapshot. Each row is
 * an extension on LazyItemScope so that it can be called inside a lazy list item. Six rows read a
 * nullable Boolean and show a titled LabelSwitch. The layout-direction row always shows a
 * LayoutDirectionToggle, and the SD-card row turns a three-way model into a switch. Every row
 * passes its onChange callback straight through, so no setting state is kept here.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState
import com.pelvitia.panoramax.baba.feature.settings.ui.model.LayoutDirectionUiModel
import com.pelvitia.panoramax.baba.feature.settings.ui.model.PreferSdCardStorageUiModel

// Item contents of the loaded settings list; a switch is only shown when its setting is available.

@Composable
internal fun LazyItemScope.ShowAccuracyItem(
    loaded: SettingsUiState.Loaded,
    onChange: (Boolean) -> Unit,
) {
    // A null flag skips the let block and the row emits nothing, while true or false shows the
    // switch in that position.
    loaded.showAccuracyEnabled?.let { enabled ->
        LabelSwitch(
            text = stringResource(R.string.settings_show_accuracy_label),
            checked = enabled,
            onCheckedChange = onChange,
            labelTextStyle = MaterialTheme.typography.titleSmall,
        )
    }
}

@Composable
internal fun LazyItemScope.MissingLocationItem(
    loaded: SettingsUiState.Loaded,
    onChange: (Boolean) -> Unit,
) {
    loaded.missingLocationEnabled?.let { enabled ->
        LabelSwitch(
            text = stringResource(R.string.settings_missing_location_label),
            checked = enabled,
            onCheckedChange = onChange, labelTextStyle = MaterialTheme.typography.titleSmall,
        )
    }
}

@Composable
internal fun LazyItemScope.LowBrightnessItem(
    loaded: SettingsUiState.Loaded,
    onChange: (Boolean) -> Unit,
) {
    loaded.lowBrightnessEnabled?.let { enabled ->
        LabelSwitch(
            text = stringResource(R.string.settings_brightness_label),
            checked = enabled,
            onCheckedChange = onChange, labelTextStyle = MaterialTheme.typography.titleSmall,
        )
    }
}

@Composable
internal fun LazyItemScope.KeepCameraZoomItem(
    loaded: SettingsUiState.Loaded,
    onChange: (Boolean) -> Unit,
) {
    // This row uses the same null-hides rule as the other Boolean rows; only the flag and the
    // label differ.
    loaded.keepCameraZoomEnabled?.let { enabled ->
        LabelSwitch(
            text = stringResource(R.string.settings_keep_camera_zoom_label),
            checked = enabled,
            onCheckedChange = onChange, labelTextStyle = MaterialTheme.typography.titleSmall,
        )
    }
}

@Composable
internal fun LazyItemScope.SendOnlyWifiItem(
    loaded: SettingsUiState.Loaded,
    onChange: (Boolean) -> Unit,
) {
    loaded.sendOnlyWifiEnabled?.let { enabled ->
        LabelSwitch(
            text = stringResource(R.string.settings_wifi_label),
            checked = enabled,
            onCheckedChange = onChange,
            labelTextStyle = MaterialTheme.typography.titleSmall,
        )
    }
}

@Composable
internal fun LazyItemScope.RemovePhotosAfterPublishedItem(
    loaded: SettingsUiState.Loaded,
    onChange: (Boolean) -> Unit,
) {
    loaded.removePhotosAfterPublishedEnabled?.let { enabled ->
        LabelSwitch(
            text = stringResource(R.string.settings_remove_photos_after_published_label),
            checked = enabled,
            onCheckedChange = onChange,
            labelTextStyle = MaterialTheme.typography.titleSmall,
        )
    }
}

@Composable
internal fun LazyItemScope.LayoutDirectionItem(
    loaded: SettingsUiState.Loaded,
    onChange: (LayoutDirectionUiModel) -> Unit,
) {
    // Unlike the switch rows, this row has no null check and appears for every Loaded state. The
    // current direction model is passed to the toggle unchanged.
    LayoutDirectionToggle(
        currentDirection = loaded.layoutDirectionUiModel,
        onDirectionChange = onChange,
    )
}

@Composable
internal fun LazyItemScope.PreferSdCardStorageItem(
    loaded: SettingsUiState.Loaded,
    onChange: (Boolean) -> Unit,
) {
    // Both null and NOT_APPLICABLE hide the row. The switch is on only for YES, so any other value
    // that gets through shows it off; for example, NO gives checked = false. onChange receives a
    // plain Boolean, so the caller has to map it back to the model.
    loaded.preferSdCardStorage
        ?.takeUnless { it == PreferSdCardStorageUiModel.NOT_APPLICABLE }
        ?.let { preferSdCardStorage ->
            LabelSwitch(
                text = stringResource(R.string.settings_prefer_sd_card_storage_label),
                checked = preferSdCardStorage == PreferSdCardStorageUiModel.YES,
                onCheckedChange = onChange,
                labelTextStyle = MaterialTheme.typography.titleSmall,
            )
        }
}
