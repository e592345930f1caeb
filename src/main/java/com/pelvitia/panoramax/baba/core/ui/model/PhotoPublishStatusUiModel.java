/*
 * Publish state of one photo: not submitted, published or failed, with the constants also held in
 * $ENTRIES.
 */
package com.pelvitia.panoramax.baba.core.ui.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PhotoPublishStatusUiModel {
    NOT_SUBMITTED, PUBLISHED, FAILURE;

    private static final EnumEntries<PhotoPublishStatusUiModel> $ENTRIES = EnumEntriesKt.enumEntries(values());

}
