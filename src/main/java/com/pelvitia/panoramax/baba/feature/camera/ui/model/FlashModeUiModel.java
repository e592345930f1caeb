/*
 * Flash settings offered by the camera UI: off, on, automatic and always.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FlashModeUiModel {
    OFF,
    ON,
    AUTO,
    ALWAYS;

    private static final EnumEntries<FlashModeUiModel> entries = EnumEntriesKt.enumEntries(values());
}
