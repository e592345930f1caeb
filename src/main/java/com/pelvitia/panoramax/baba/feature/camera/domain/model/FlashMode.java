/*
 * Four flash settings, OFF, ON, AUTO and ALWAYS, with $ENTRIES exposing them as enum entries.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FlashMode {
    OFF,
    ON,
    AUTO,
    ALWAYS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
