/*
 * Lists the allowed combinations of bottom-sheet resting positions. Each constant carries three
 * flags saying whether the half-expanded, collapsed and hidden positions are available. Expanded
 * has no flag and appears in every constant's name.
 */
package com.pelvitia.panoramax.baba.core.ui.component.bottomsheet;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StickyBottomSheetAnchors {
    HIDE_AND_COLLAPSE_AND_EXPAND(false, true, true),
    COLLAPSE_AND_EXPAND(false, true, false),
    COLLAPSE_AND_HALF_EXPAND_AND_EXPAND(true, true, false),
    HIDE_AND_COLLAPSE_AND_HALF_EXPAND_AND_EXPAND(true, true, true),
    HIDE_AND_AND_HALF_EXPAND_AND_EXPAND(true, false, true),
    HALF_EXPAND_AND_EXPAND(true, false, false),
    HIDE_EXPAND(false, false, true);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final boolean canBeCollapsed;
    private final boolean canBeHalfExpanded;
    private final boolean canBeHidden;

    /**
     * The argument order is half-expanded, collapsed, hidden, which is not the order the fields
     * are declared in. For example, HIDE_AND_AND_HALF_EXPAND_AND_EXPAND(true, false, true) can
     * half-expand and hide but cannot collapse.
     */
    private StickyBottomSheetAnchors(boolean canBeHalfExpanded, boolean canBeCollapsed, boolean canBeHidden) {
        this.canBeHalfExpanded = canBeHalfExpanded;
        this.canBeCollapsed = canBeCollapsed;
        this.canBeHidden = canBeHidden;
    }

    public final boolean getCanBeCollapsed() {
        return this.canBeCollapsed;
    }

    public final boolean getCanBeHalfExpanded() {
        return this.canBeHalfExpanded;
    }

    public final boolean getCanBeHidden() {
        return this.canBeHidden;
    }
}
