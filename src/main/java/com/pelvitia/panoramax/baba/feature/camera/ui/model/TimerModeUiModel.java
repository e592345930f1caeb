/*
 * Timer settings the camera UI offers, ordered from ONE up to TWENTY.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TimerModeUiModel {
    ONE,
    THREE,
    FIVE,
    TEN,
    TWENTY;

    private static final EnumEntries<TimerModeUiModel> entries = EnumEntriesKt.enumEntries(values());
}
