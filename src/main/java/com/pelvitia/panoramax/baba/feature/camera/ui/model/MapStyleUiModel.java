/*
 * Map styles selectable in the camera UI, with LIBERTY listed first.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapStyleUiModel {
    LIBERTY,
    OPEN_STREET_MAP,
    OPEN_TOPO_MAP,
    CYCLOSM,
    IGN_SATELLITE;

    private static final EnumEntries<MapStyleUiModel> entries = EnumEntriesKt.enumEntries(values());

    /**
     * Exposes every constant in declaration order as a read-only list.
     */
    public static EnumEntries<MapStyleUiModel> getEntries() {
        return entries;
    }
}
