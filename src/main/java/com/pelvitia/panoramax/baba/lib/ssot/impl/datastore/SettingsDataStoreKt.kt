package com.pelvitia.panoramax.baba.lib.ssot.impl.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Key names identify persisted values; renaming one drops the user's saved setting.
 */
internal val KEY_LOW_BRIGHTNESS = booleanPreferencesKey("LOW_BRIGHTNESS")
internal val KEY_SEND_ONLY_WIFI = booleanPreferencesKey("SEND_ONLY_WIFI")
internal val KEY_REMOVE_PHOTOS_AFTER_PUBLISHED = booleanPreferencesKey("REMOVE_PHOTOS_AFTER_PUBLISHED")
