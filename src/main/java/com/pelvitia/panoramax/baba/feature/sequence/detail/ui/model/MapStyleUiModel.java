/*
 * Map styles in a fixed order. getEntries returns one list built once from values(), so callers
 * iterate the styles in declaration order, starting with LIBERTY.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapStyleUiModel {
    LIBERTY,
    OPEN_STREET_MAP,
    OPEN_TOPO_MAP,
    CYCLOSM,
    IGN_SATELLITE;

    private static final EnumEntries<MapStyleUiModel> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MapStyleUiModel> getEntries() {
        return $ENTRIES;
    }

    private MapStyleUiModel() {
    }
}
