/*
 * Both map settings use string keys, so the style and the set of layers are stored as text.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.datastore

import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The key string names the stored entry; changing it loses the saved map style.
 */
internal val KEY_MAP_STYLE = stringPreferencesKey("MAP_STYLE")
internal val KEY_LAYERS_PANORAMAX_VISIBLE = stringPreferencesKey("LAYERS_PANORAMAX_VISIBLE")
