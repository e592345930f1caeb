/*
 * UI-side error reasons, INTERNET or OTHER, with an entry list built once from values().
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ErrorReasonUiModel {
    INTERNET,
    OTHER;

    private static final EnumEntries<ErrorReasonUiModel> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private ErrorReasonUiModel() {
    }
}
