/*
 * Holds six named Preferences keys as shared constants, so whatever reads a setting and whatever
 * writes it use one key.
 */
package com.pelvitia.panoramax.baba.feature.camera.data.datastore;

import androidx.datastore.preferences.core.Preferences;

import org.jetbrains.annotations.NotNull;

public abstract class CameraDataStoreKt {

    /**
     * The string is the stored name: changing it makes values saved under the old name
     * unreachable, and no two keys may share one name.
     */
    @NotNull
    public static final Preferences.Key KEY_PHOTO_FLASH_MODE = new Preferences.Key("PHOTO_FLASH_MODE");

    @NotNull
    public static final Preferences.Key KEY_SEQUENCE_TIMER_MODE = new Preferences.Key("SEQUENCE_TIMER_MODE");

    @NotNull
    public static final Preferences.Key KEY_TUTORIAL_SEQUENCE_SHOW = new Preferences.Key("TUTORIAL_SEQUENCE_SHOW");

    @NotNull
    public static final Preferences.Key KEY_TUTORIAL_LOW_BRIGHTNESS_SHOW = new Preferences.Key("TUTORIAL_LOW_BRIGHTNESS_SHOW");

    @NotNull
    public static final Preferences.Key KEY_PHOTO_CROP_MODE = new Preferences.Key("PHOTO_CROP_MODE");

    @NotNull
    public static final Preferences.Key KEY_CAMERA_ZOOM_RATIO = new Preferences.Key("CAMERA_ZOOM_RATIO");
}
