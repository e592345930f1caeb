/*
 * Two hand modes, RIGHT_HAND and LEFT_HAND; $ENTRIES caches values() as Kotlin enum entries.
 */
package com.pelvitia.panoramax.baba.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HandMode {
    RIGHT_HAND,
    LEFT_HAND;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
