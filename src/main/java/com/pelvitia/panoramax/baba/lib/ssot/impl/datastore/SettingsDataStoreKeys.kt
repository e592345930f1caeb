/*
 * Each key's preference type fixes the type of the value stored under it: most settings are
 * Booleans, and hand mode is a string.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Key names identify persisted values; renaming one drops the user's saved setting.
 */
internal val KEY_LOW_BRIGHTNESS = booleanPreferencesKey("LOW_BRIGHTNESS")
internal val KEY_SEND_ONLY_WIFI = booleanPreferencesKey("SEND_ONLY_WIFI")
internal val KEY_REMOVE_PHOTOS_AFTER_PUBLISHED = booleanPreferencesKey("REMOVE_PHOTOS_AFTER_PUBLISHED")
internal val KEY_MISSING_LOCATION = booleanPreferencesKey("MISSING_LOCATION")

/**
 * The stored name differs from the constant name: it is "KEEP_ZOOM_CAMERA", not
 * "KEEP_CAMERA_ZOOM".
 */
internal val KEY_KEEP_CAMERA_ZOOM = booleanPreferencesKey("KEEP_ZOOM_CAMERA")

/**
 * Unlike the other keys, this stored name keeps the KEY_ prefix.
 */
internal val KEY_SHOW_ACCURACY = booleanPreferencesKey("KEY_SHOW_ACCURACY")
/**
 * Stored as a Boolean, though SettingsApi reports the SD card choice as a PreferSdCardStorageDso.
 */
internal val KEY_PREFER_SD_CARD_STORAGE = booleanPreferencesKey("PREFER_SD_CARD_STORAGE")
internal val KEY_HAND_MODE = stringPreferencesKey("HAND_MODE")
