/*
 * Send availability: OK, blocked by a missing location, or unsupported. The entries are cached
 * once from values().
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SendAvailabilityUiModel {
    OK,
    MISSING_LOCATION,
    UNSUPPORTED;

    private static final EnumEntries<SendAvailabilityUiModel> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private SendAvailabilityUiModel() {
    }
}
