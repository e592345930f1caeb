/*
 * Implements LoginApi over a preferences DataStore using two keys: INSTANCE_KEY holds the enum
 * name of the chosen instance and KEY_TOKEN holds the login token. Writes go through edit, and
 * reads map the store's data flow. observeSelectedEntity turns stored preferences into one
 * InstanceEntity, and the instance, list and URL methods all build on it.
 */
package com.pelvitia.panoramax.baba.lib.login.impl.api

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import com.pelvitia.panoramax.baba.lib.login.api.api.LoginApi
import com.pelvitia.panoramax.baba.lib.login.api.model.Instance
import com.pelvitia.panoramax.baba.lib.login.api.model.LoginStatus
import com.pelvitia.panoramax.baba.lib.login.impl.datastore.INSTANCE_KEY
import com.pelvitia.panoramax.baba.lib.login.impl.datastore.KEY_TOKEN
import com.pelvitia.panoramax.baba.lib.login.impl.datastore.LoginDataStore
import com.pelvitia.panoramax.baba.lib.login.impl.model.InstanceEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

/**
 * All reads and writes go through the single dataStore held by loginDatastore.
 */
internal class LoginApiImpl(
    val loginDatastore: LoginDataStore,
) : LoginApi {

    /**
     * runCatching turns any exception thrown by edit into a failed Result instead of letting it
     * propagate.
     */
    override suspend fun setInstance(instance: Instance): Result<Unit> = runCatching {
        // The when covers the four Instance subtypes, and the enum's name is what gets stored, so
        // Instance.Wales is saved as "WALES".
        val entity = when (instance) {
            is Instance.Ign -> InstanceEntity.IGN
            is Instance.OsmFr -> InstanceEntity.OSM_FR
            is Instance.Liswu -> InstanceEntity.LISWU
            is Instance.Wales -> InstanceEntity.WALES
        }
        loginDatastore.dataStore.edit { preferences ->
            preferences[INSTANCE_KEY] = entity.name
        }
    }

    override suspend fun setToken(token: String): Result<Unit> = runCatching {
        loginDatastore.dataStore.edit { preferences -> preferences[KEY_TOKEN] = token }
    }

    /**
     * Reads only the current snapshot and returns null when no token has been stored or after
     * clear.
     */
    override suspend fun getToken(): String? =
        loginDatastore.dataStore.data.map { preferences -> preferences[KEY_TOKEN] }.first()

    // An empty token counts as disconnected.
    override fun observeLoginStatus(): Flow<LoginStatus> =
        loginDatastore.dataStore.data.map { preferences ->
            if (preferences[KEY_TOKEN].isNullOrEmpty()) LoginStatus.DISCONNECTED else LoginStatus.CONNECTED
        }.distinctUntilChanged()

    /**
     * Emits every entry in enum order on each change of selection, with isInUse true only for the
     * entry equal to the selected one, of which there is exactly one.
     */
    override fun observeInstances(): Flow<List<Instance>> =
        observeSelectedEntity().map { selected ->
            InstanceEntity.entries.map { entity -> entity.toModel(isInUse = entity == selected) }
        }

    override fun observeSelectedInstance(): Flow<Instance> =
        observeSelectedEntity().map { it.toModel(isInUse = true) }

    /**
     * take(1) makes this emit the current URL once and then complete, unlike
     * observeInstanceBaseUrl below, which keeps emitting on each change.
     */
    override fun getInstanceBaseUrl(): Flow<String> = observeSelectedEntity().take(1).map { it.url }

    override fun observeInstanceBaseUrl(): Flow<String> = observeSelectedEntity().map { it.url }

    /**
     * Removes only the token, so the chosen instance survives and observeLoginStatus then reports
     * DISCONNECTED.
     */
    override suspend fun clear() {
        loginDatastore.dataStore.edit { preferences -> preferences.remove(KEY_TOKEN) }
    }

    /**
     * Logging out does exactly what clear does.
     */
    override suspend fun logout() = clear()

    // No stored or an unknown name gives the default instance.
    private fun observeSelectedEntity(): Flow<InstanceEntity> =
        loginDatastore.dataStore.data.map { preferences: Preferences ->
            preferences[INSTANCE_KEY]?.let { name -> InstanceEntity.entries.firstOrNull { it.name == name } }
                ?: InstanceEntity.OSM_FR
        }.distinctUntilChanged()

    /**
     * The reverse of the mapping in setInstance, with the in-use flag supplied by the caller.
     */
    private fun InstanceEntity.toModel(isInUse: Boolean): Instance = when (this) {
        InstanceEntity.IGN -> Instance.Ign(isInUse)
        InstanceEntity.OSM_FR -> Instance.OsmFr(isInUse)
        InstanceEntity.LISWU -> Instance.Liswu(isInUse)
        InstanceEntity.WALES -> Instance.Wales(isInUse)
    }
}
