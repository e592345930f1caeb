/*
 * Models the settings screen state as a sealed hierarchy with two variants, so a `when` over it
 * can be exhaustive without an else branch. Both variants carry the same setting values, most of
 * them nullable. Only the layout direction is always present.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui

import com.pelvitia.panoramax.baba.feature.settings.ui.model.InstanceUiModel
import com.pelvitia.panoramax.baba.feature.settings.ui.model.LayoutDirectionUiModel
import com.pelvitia.panoramax.baba.feature.settings.ui.model.PreferSdCardStorageUiModel
import com.pelvitia.panoramax.baba.feature.settings.ui.model.UserUiModel

sealed class SettingsUiState {
    /**
     * Holds settings without a user or a dialog state, so this variant can be built before either
     * is known.
     */
    data class Loading(
        val instanceUiModel: InstanceUiModel?,
        val missingLocationEnabled: Boolean?,
        val lowBrightnessEnabled: Boolean?,
        val sendOnlyWifiEnabled: Boolean?,
        val removePhotosAfterPublishedEnabled: Boolean?,
        val keepCameraZoomEnabled: Boolean?,
        val showAccuracyEnabled: Boolean?,
        val layoutDirectionUiModel: LayoutDirectionUiModel,
        val preferSdCardStorage: PreferSdCardStorageUiModel?,
    ) : SettingsUiState()

    /**
     * Adds the user, which may be null, and a non-null dialog state on top of the fields that
     * Loading also holds.
     */
    data class Loaded(
        val user: UserUiModel?,
        val settingsDialogState: SettingsDialogState,
        val instanceUiModel: InstanceUiModel?,
        val lowBrightnessEnabled: Boolean?,
        val missingLocationEnabled: Boolean?,
        val sendOnlyWifiEnabled: Boolean?,
        val removePhotosAfterPublishedEnabled: Boolean?,
        val keepCameraZoomEnabled: Boolean?,
        val showAccuracyEnabled: Boolean?,
        val layoutDirectionUiModel: LayoutDirectionUiModel,
        val preferSdCardStorage: PreferSdCardStorageUiModel?,
    ) : SettingsUiState()
}
