/*
 * Adapts the login and account library APIs to the login domain repository. A token is stored
 * through loginApi and then checked by fetching the user through accountApi. Instances are
 * converted between the domain and library sealed types by two matching when mappings, one for
 * each direction, so both must change together when an instance kind is added.
 */
package com.pelvitia.panoramax.baba.feature.login.data.repository

import com.pelvitia.panoramax.baba.feature.login.domain.model.Instance
import com.pelvitia.panoramax.baba.feature.login.domain.repository.LoginRepository
import com.pelvitia.panoramax.baba.lib.login.api.api.LoginApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.AccountApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoginRepositoryImpl(
    private val loginApi: LoginApi,
    private val accountApi: AccountApi
) : LoginRepository {
    /**
     * The returned Result comes only from retrieveUser; setToken runs first and its outcome is not
     * checked here. A token the server refuses is cleared again, so nothing stays stored.
     */
    override suspend fun saveToken(token: String): Result<Unit> {
        loginApi.setToken(token = token)
        return accountApi.retrieveUser().onFailure { loginApi.clear() }
    }

    override fun getInstanceBaseUrl(): Flow<String> = loginApi.getInstanceBaseUrl()

    override suspend fun setInstance(instance: Instance): Result<Unit> {
        // This when is exhaustive over the domain type, and each case copies only isInUse into the
        // library subtype of the same name.
        val libInstance = when(instance){
            is Instance.Ign -> com.pelvitia.panoramax.baba.lib.login.api.model.Instance.Ign(instance.isInUse)
            is Instance.OsmFr -> com.pelvitia.panoramax.baba.lib.login.api.model.Instance.OsmFr(instance.isInUse)
            is Instance.Liswu -> com.pelvitia.panoramax.baba.lib.login.api.model.Instance.Liswu(instance.isInUse)
            is Instance.Wales -> com.pelvitia.panoramax.baba.lib.login.api.model.Instance.Wales(instance.isInUse)
        }
        return loginApi.setInstance(instance = libInstance)
    }

    /**
     * Each emission from loginApi is mapped in full, and the list order is kept.
     */
    override fun observeInstances(): Flow<List<Instance>> =
        loginApi.observeInstances().map { instances ->
            instances.map { it.toDomain() }
        }

    // The instance currently in use
    override fun observeSelectedInstance(): Flow<Instance> =
        loginApi.observeInstances().map { instances ->
            instances.first { it.isInUse }.toDomain()
        }

    /**
     * Inverse of the mapping in setInstance, used by both observe methods; in the
     * selected-instance flow, first throws NoSuchElementException when no instance has isInUse
     * set.
     */
    private fun com.pelvitia.panoramax.baba.lib.login.api.model.Instance.toDomain(): Instance =
        when (this) {
            is com.pelvitia.panoramax.baba.lib.login.api.model.Instance.Ign -> Instance.Ign(isInUse)
            is com.pelvitia.panoramax.baba.lib.login.api.model.Instance.OsmFr -> Instance.OsmFr(isInUse)
            is com.pelvitia.panoramax.baba.lib.login.api.model.Instance.Liswu -> Instance.Liswu(isInUse)
            is com.pelvitia.panoramax.baba.lib.login.api.model.Instance.Wales -> Instance.Wales(isInUse)
        }

}
