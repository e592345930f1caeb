/*
 * The contract for login storage. Writes suspend and return Result to report failure instead of
 * throwing. Reads are flows that keep emitting as the stored instances change.
 */
package com.pelvitia.panoramax.baba.feature.login.domain.repository

import com.pelvitia.panoramax.baba.feature.login.domain.model.Instance
import kotlinx.coroutines.flow.Flow

/**
 * Login data as the login use cases see it: the token, the four instances and the one in use.
 */
interface LoginRepository {
    /** Stores the token, then fetches and stores the user it belongs to. */
    suspend fun saveToken(token: String): Result<Unit>

    /**
     * Marks the given instance as the one in use; the outcome is reported through the Result.
     */
    suspend fun setInstance(instance: Instance): Result<Unit>

    fun observeInstances(): Flow<List<Instance>>

    fun observeSelectedInstance(): Flow<Instance>

    /** Base URL of the instance in use. */
    fun getInstanceBaseUrl(): Flow<String>
}
