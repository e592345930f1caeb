/*
 * Two hand modes, right and left, whose constants are also held in the private $ENTRIES list.
 */
package com.pelvitia.panoramax.baba.core.ui.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HandModeUiModel {
    RIGHT_HAND, LEFT_HAND;

    private static final EnumEntries<HandModeUiModel> $ENTRIES = EnumEntriesKt.enumEntries(values());

}
