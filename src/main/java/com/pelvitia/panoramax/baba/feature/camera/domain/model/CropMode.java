/*
 * Crop choices, each with a width-to-height ratio: WIDE is about 1.778, STANDARD about 1.333, and
 * FULL holds -1, which no real frame has.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CropMode {
    FULL(-1.0f),
    WIDE(16f / 9f),
    STANDARD(4f / 3f),;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final float ratio;

    CropMode(float ratio) {
        this.ratio = ratio;
    }

    public final float getRatio() {
        return this.ratio;
    }
}
