/*
 * Wraps a Preferences DataStore and exposes it as a public property.
 */
package com.pelvitia.panoramax.baba.lib.login.impl.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class LoginDataStore(val dataStore: DataStore<Preferences>)
