/*
 * Enumerates five base map styles, and $ENTRIES keeps them in declaration order so code can walk
 * every style.
 */
package com.pelvitia.panoramax.baba.feature.map.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapStyle {
    LIBERTY,
    OPEN_STREET_MAP,
    OPEN_TOPO_MAP,
    CYCLOSM,
    IGN_SATELLITE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    MapStyle() {
    }
}
