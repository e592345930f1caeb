/*
 * Four fixed constants whose entries list is built once from values() at class load.
 */
package com.pelvitia.panoramax.baba.feature.settings.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Instance {
    OSM_FR, IGN, LISWU, WALES;

    private static final EnumEntries ENTRIES;

    static {
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
