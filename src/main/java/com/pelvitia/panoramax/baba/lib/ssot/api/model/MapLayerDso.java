/*
 * Names three map layers; getEntries returns the cached EnumEntries list in declaration order:
 * PANORAMAX, USER_INSTANCE, LOCAL.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapLayerDso {
    PANORAMAX,
    USER_INSTANCE,
    LOCAL;

    public static EnumEntries<MapLayerDso> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<MapLayerDso> ENTRIES = EnumEntriesKt.enumEntries(values());
}
