/*
 * Lists the four positions a sticky bottom sheet can rest in, declared from EXPANDED down to HIDE,
 * so EXPANDED has ordinal 0 and HIDE has ordinal 3.
 */
package com.pelvitia.panoramax.baba.core.ui.component.bottomsheet;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StickyBottomSheetValue {
    EXPANDED,
    HALF_EXPANDED,
    COLLAPSED,
    HIDE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private StickyBottomSheetValue() {
    }
}
