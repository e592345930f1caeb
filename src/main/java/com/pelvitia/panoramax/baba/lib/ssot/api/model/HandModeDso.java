/*
 * Lists two hand modes, RIGHT_HAND at ordinal 0 and LEFT_HAND at 1; ENTRIES caches them privately.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HandModeDso {
    RIGHT_HAND,
    LEFT_HAND;

    private static final EnumEntries<HandModeDso> ENTRIES = EnumEntriesKt.enumEntries(values());
}
