/*
 * Builds a table from each GeoVisioStatus ordinal to a case number from 1 to 5, so a switch over
 * the enum can branch on fixed integers.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao;

import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.RemoteSequenceEntity$GeoVisioStatus;

public abstract class RemoteSequenceDao_Impl$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from the enum's values at run time, so any constant not listed below
        // keeps 0 and falls to a default branch.
        int[] mapping = new int[RemoteSequenceEntity$GeoVisioStatus.values().length];
        // Each store sits in its own try, so a constant missing at run time throws
        // NoSuchFieldError for that entry alone; e.g. if READY has ordinal 2, mapping[2] becomes
        // 1.
        try {
            mapping[RemoteSequenceEntity$GeoVisioStatus.READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RemoteSequenceEntity$GeoVisioStatus.BROKEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RemoteSequenceEntity$GeoVisioStatus.PREPARING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RemoteSequenceEntity$GeoVisioStatus.WAITING_FOR_PROCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RemoteSequenceEntity$GeoVisioStatus.HIDDEN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
