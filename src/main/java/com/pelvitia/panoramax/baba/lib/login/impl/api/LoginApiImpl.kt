package com.pelvitia.panoramax.baba.lib.login.impl.api

import androidx.datastore.preferences.core.edit

import com.pelvitia.panoramax.baba.lib.login.api.api.LoginApi
import com.pelvitia.panoramax.baba.lib.login.api.model.Instance
import com.pelvitia.panoramax.baba.lib.login.impl.datastore.LoginDataStore
import com.pelvitia.panoramax.baba.lib.login.impl.model.InstanceEntity

internal class LoginApiImpl(
    val loginDatastore: LoginDataStore,
) : LoginApi {

    override suspend fun setInstance(instance: Instance): Result<Unit> = runCatching {
        // The when has no else branch, so it must cover every Instance subtype; a new subtype will
        // not compile until it is mapped here.
        val entity = when (instance) {
            is Instance.Ign -> InstanceEntity.IGN
            is Instance.OsmFr -> InstanceEntity.OSM_FR
            is Instance.Liswu -> InstanceEntity.LISWU
            is Instance.Wales -> InstanceEntity.WALES
        }
        // Errors from the datastore edit are caught by runCatching and returned as a failed
        // Result, not thrown.
        loginDatastore.dataStore.edit { preferences ->
            preferences[LoginDataStore.INSTANCE_KEY] = entity.name
        }
    }
}
