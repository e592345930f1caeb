/*
 * Names five map styles, from LIBERTY to IGN_SATELLITE; the private ENTRIES field caches them in
 * declaration order.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapStyleDso {
    LIBERTY,
    OPEN_STREET_MAP,
    OPEN_TOPO_MAP,
    CYCLOSM,
    IGN_SATELLITE;

    private static final EnumEntries<MapStyleDso> ENTRIES = EnumEntriesKt.enumEntries(values());
}
