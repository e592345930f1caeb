/*
 * Two display states of an extendable options control: shown in full or collapsed.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExtendableOptionsValue {
    EXTENDED,
    COLLAPSED;

    private static final EnumEntries<ExtendableOptionsValue> entries = EnumEntriesKt.enumEntries(values());
}
