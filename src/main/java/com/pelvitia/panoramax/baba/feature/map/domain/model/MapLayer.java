/*
 * Enumerates three map layers, whose declaration order fixes the ordinals the layer mapper's
 * tables are indexed by.
 */
package com.pelvitia.panoramax.baba.feature.map.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapLayer {
    PANORAMAX,
    USER_INSTANCE,
    LOCAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    MapLayer() {
    }
}
