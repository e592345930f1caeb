/*
 * Builds a table indexed by HandModeUiModel ordinal that gives RIGHT_HAND the value 1 and
 * LEFT_HAND the value 2; any other slot stays 0.
 */
package com.pelvitia.panoramax.baba.core.ui.mapper;

import com.pelvitia.panoramax.baba.core.ui.model.HandModeUiModel;

public abstract class HandModeUiModelMapperKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Maps each hand mode ordinal to its switch branch index
        int[] mapping = new int[HandModeUiModel.values().length];
        // If a constant is missing at runtime, NoSuchFieldError is swallowed, so its slot stays 0
        // and the table still loads.
        try {
            mapping[HandModeUiModel.RIGHT_HAND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HandModeUiModel.LEFT_HAND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
