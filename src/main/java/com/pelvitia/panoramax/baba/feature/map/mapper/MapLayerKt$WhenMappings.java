/*
 * Fills two lookup tables, one indexed by MapLayerDso ordinal and one by MapLayer ordinal. Each
 * maps PANORAMAX, USER_INSTANCE and LOCAL to case numbers 1, 2 and 3, so the mapper's switches
 * match on names rather than on ordinal positions.
 */
package com.pelvitia.panoramax.baba.feature.map.mapper;

import com.pelvitia.panoramax.baba.feature.map.domain.model.MapLayer;
import com.pelvitia.panoramax.baba.lib.ssot.api.model.MapLayerDso;

// Ordinal-to-case tables used by the enum switches in the layer mapper
public abstract class MapLayerKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The table is sized to the enum's constant count, and any slot not set stays 0, which
        // matches no case and falls to the switch's default branch.
        int[] dsoMapping = new int[MapLayerDso.values().length];
        // If a constant is absent at run time, the NoSuchFieldError is caught, so only that slot
        // stays 0 and class initialization still completes.
        try {
            dsoMapping[MapLayerDso.PANORAMAX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            dsoMapping[MapLayerDso.USER_INSTANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            dsoMapping[MapLayerDso.LOCAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = dsoMapping;
        // The same scheme is used for the domain enum, so MapLayer.LOCAL, for example, yields case
        // 3 whatever its ordinal is.
        int[] layerMapping = new int[MapLayer.values().length];
        try {
            layerMapping[MapLayer.PANORAMAX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            layerMapping[MapLayer.USER_INSTANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            layerMapping[MapLayer.LOCAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$1 = layerMapping;
    }
}
