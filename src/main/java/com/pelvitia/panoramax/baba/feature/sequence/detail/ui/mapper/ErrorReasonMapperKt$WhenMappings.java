/*
 * Table mapping each ErrorReason ordinal to a case number, INTERNET to 1 and OTHER to 2; any other
 * ordinal stays 0.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.mapper;

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.ErrorReason;

public abstract class ErrorReasonMapperKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ErrorReason.values().length];
        // Each lookup is wrapped, so a constant missing at runtime raises no error during class
        // loading and just leaves its slot at 0.
        try {
            mapping[ErrorReason.INTERNET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ErrorReason.OTHER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
