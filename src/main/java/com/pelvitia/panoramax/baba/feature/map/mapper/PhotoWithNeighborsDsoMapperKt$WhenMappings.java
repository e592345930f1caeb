/*
 * Fills one table that maps each PhotoDso$PublishStatusDso ordinal to a fixed case number:
 * NOT_SUBMITTED 1, PUBLISHED 2, FAILURE 3.
 */
package com.pelvitia.panoramax.baba.feature.map.mapper;

import com.pelvitia.panoramax.baba.lib.ssot.api.model.PhotoDso$PublishStatusDso;

// Ordinal-to-case table used by the publish status switch in the photo mapper
public abstract class PhotoWithNeighborsDsoMapperKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots left unset stay 0, so any other status reaches the switch's default branch, and a
        // missing constant's NoSuchFieldError is swallowed the same way.
        int[] statusMapping = new int[PhotoDso$PublishStatusDso.values().length];
        try {
            statusMapping[PhotoDso$PublishStatusDso.NOT_SUBMITTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMapping[PhotoDso$PublishStatusDso.PUBLISHED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMapping[PhotoDso$PublishStatusDso.FAILURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = statusMapping;
    }
}
