/*
 * Lookup tables indexed by enum ordinal that turn CropMode and CropModeUiModel$Type constants into
 * the case numbers 1 to 3 used by the crop mode mapper's switches.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.mapper;

import com.pelvitia.panoramax.baba.feature.camera.domain.model.CropMode;
import com.pelvitia.panoramax.baba.feature.camera.ui.model.CropModeUiModel$Type;

public abstract class CropModeMapperKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The array length follows the enum size. Any constant not listed keeps 0, which matches
        // no case.
        int[] cropModeMapping = new int[CropMode.values().length];
        // Each entry catches NoSuchFieldError, so a constant absent at run time leaves its slot at
        // 0 instead of failing class initialisation.
        try {
            cropModeMapping[CropMode.FULL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            cropModeMapping[CropMode.WIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            cropModeMapping[CropMode.STANDARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = cropModeMapping;
        // Uses the same numbering, so FULL, WIDE and STANDARD line up between the domain and UI
        // types.
        int[] typeMapping = new int[CropModeUiModel$Type.values().length];
        try {
            typeMapping[CropModeUiModel$Type.FULL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMapping[CropModeUiModel$Type.WIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMapping[CropModeUiModel$Type.STANDARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$1 = typeMapping;
    }
}
