/*
 * Three-valued SD-card storage preference, with NOT_APPLICABLE as a third state beside YES and NO;
 * ENTRIES caches them.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PreferSdCardStorageDso {
    YES,
    NO,
    NOT_APPLICABLE;

    private static final EnumEntries<PreferSdCardStorageDso> ENTRIES = EnumEntriesKt.enumEntries(values());
}
