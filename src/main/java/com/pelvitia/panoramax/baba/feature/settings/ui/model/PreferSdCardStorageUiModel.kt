/*
 * Settings-side copy of PreferSdCardStorage, filled through toUiModel.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.model

/**
 * Whether photos go to the SD card; NOT_APPLICABLE when the device has none.
 */
enum class PreferSdCardStorageUiModel {
    YES,
    NO,
    NOT_APPLICABLE,
}
