/*
 * Builds, once when the class loads, a table from PhotoPublishStatusUiModel ordinal to a fixed
 * case number: NOT_SUBMITTED is 1, PUBLISHED is 2 and FAILURE is 3. Switch code can then branch on
 * these numbers rather than on ordinals.
 */
package com.pelvitia.panoramax.baba.core.ui.component;

import com.pelvitia.panoramax.baba.core.ui.model.PhotoPublishStatusUiModel;

public abstract class PhotoPublishStatusMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's run-time constant count, so any constant not listed keeps 0. Each
        // assignment sits in its own try, so a constant missing at run time leaves its slot 0
        // instead of failing class setup.
        int[] mapping = new int[PhotoPublishStatusUiModel.values().length];
        try {
            mapping[PhotoPublishStatusUiModel.NOT_SUBMITTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PhotoPublishStatusUiModel.PUBLISHED.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            mapping[PhotoPublishStatusUiModel.FAILURE.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
