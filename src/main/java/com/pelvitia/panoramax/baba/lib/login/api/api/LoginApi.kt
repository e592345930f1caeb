/*
 * Contract for login state. Suspending writes report their outcome as a Result, and reads come
 * back as Flows or suspend calls. Callers see only the Instance and LoginStatus models, never the
 * stored entities.
 */
package com.pelvitia.panoramax.baba.lib.login.api.api

import com.pelvitia.panoramax.baba.lib.login.api.model.Instance
import com.pelvitia.panoramax.baba.lib.login.api.model.LoginStatus
import kotlinx.coroutines.flow.Flow

/**
 * The login token and the instance the user works with.
 */
interface LoginApi {
    suspend fun setToken(token: String): Result<Unit>

    suspend fun getToken(): String?

    fun observeLoginStatus(): Flow<LoginStatus>

    suspend fun setInstance(instance: Instance): Result<Unit>

    /** Every instance, in a fixed order, the selected one with isInUse set. */
    fun observeInstances(): Flow<List<Instance>>

    fun observeSelectedInstance(): Flow<Instance>

    /** The selected instance's base url, read once per collection. */
    fun getInstanceBaseUrl(): Flow<String>

    fun observeInstanceBaseUrl(): Flow<String>

    /** Forgets the token, e.g. after the server answered 401. */
    suspend fun clear()

    suspend fun logout()
}
