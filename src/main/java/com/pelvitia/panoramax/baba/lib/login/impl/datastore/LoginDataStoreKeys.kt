/*
 * DataStore preferences keys for the login store; both keys hold strings.
 */
package com.pelvitia.panoramax.baba.lib.login.impl.datastore

import androidx.datastore.preferences.core.stringPreferencesKey

val KEY_TOKEN = stringPreferencesKey("token")

/** Holds an InstanceEntity name. */
val INSTANCE_KEY = stringPreferencesKey("instance")
