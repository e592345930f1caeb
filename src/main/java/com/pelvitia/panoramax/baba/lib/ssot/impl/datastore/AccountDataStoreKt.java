/*
 * Defines the preference keys for stored account and settings values, each identified by the name
 * string given here. Code that reads or writes a value must use the same key or one with an equal
 * name, because preference keys are matched by that string and not by the Java field name.
 * Changing a string therefore points the key at a different stored entry.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.datastore;

import androidx.datastore.preferences.core.Preferences$Key;

public abstract class AccountDataStoreKt {
    public static final Preferences$Key KEY_USER_ID = new Preferences$Key("USER_ID");
    public static final Preferences$Key KEY_USER_NAME = new Preferences$Key("USER_NAME");
    public static final Preferences$Key KEY_HAS_ACCEPTED_TERMS_OF_SERVICE = new Preferences$Key("HAS_ACCEPTED_TERMS_OF_SERVICE");
    public static final Preferences$Key KEY_MAP_STYLE = new Preferences$Key("MAP_STYLE");
    public static final Preferences$Key KEY_LAYERS_PANORAMAX_VISIBLE = new Preferences$Key("LAYERS_PANORAMAX_VISIBLE");
    public static final Preferences$Key KEY_MISSING_LOCATION = new Preferences$Key("MISSING_LOCATION");
    public static final Preferences$Key KEY_LOW_BRIGHTNESS = new Preferences$Key("LOW_BRIGHTNESS");
    public static final Preferences$Key KEY_SEND_ONLY_WIFI = new Preferences$Key("SEND_ONLY_WIFI");
    public static final Preferences$Key KEY_REMOVE_PHOTOS_AFTER_PUBLISHED = new Preferences$Key("REMOVE_PHOTOS_AFTER_PUBLISHED");
    /**
     * The stored name is KEEP_ZOOM_CAMERA, with its words in a different order from the constant's
     * name; lookups match the string.
     */
    public static final Preferences$Key KEY_KEEP_CAMERA_ZOOM = new Preferences$Key("KEEP_ZOOM_CAMERA");
    /**
     * Unlike the other keys, the stored name keeps the KEY_ prefix, so "SHOW_ACCURACY" alone would
     * not find this value.
     */
    public static final Preferences$Key KEY_SHOW_ACCURACY = new Preferences$Key("KEY_SHOW_ACCURACY");
    public static final Preferences$Key KEY_PREFER_SD_CARD_STORAGE = new Preferences$Key("PREFER_SD_CARD_STORAGE");
    public static final Preferences$Key KEY_HAND_MODE = new Preferences$Key("HAND_MODE");
}
