package com.pelvitia.panoramax.baba.feature.settings.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Holds YES, NO and NOT_APPLICABLE, a third state beside the two answers; its entries are built
 * once from values().
 */
public enum PreferSdCardStorage {
    YES, NO, NOT_APPLICABLE;

    private static final EnumEntries ENTRIES;

    static {
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
