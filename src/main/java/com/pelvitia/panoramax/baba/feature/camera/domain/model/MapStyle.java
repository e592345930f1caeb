/*
 * Five selectable map styles; ordinals follow declaration order, so inserting a constant shifts
 * the ordinals of those after it.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapStyle {
    LIBERTY,
    OPEN_STREET_MAP,
    OPEN_TOPO_MAP,
    CYCLOSM,
    IGN_SATELLITE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
