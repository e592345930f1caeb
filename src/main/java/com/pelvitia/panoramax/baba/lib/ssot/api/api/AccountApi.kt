/*
 * Links the server account to its stored copy: retrieveUser fills the stored user that
 * observeUserId reports, and logout clears it.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.api

import kotlinx.coroutines.flow.Flow

/**
 * The logged-in user's account as stored on the device.
 */
interface AccountApi {
    suspend fun acceptTermsOfService(): Result<Unit>

    /**
     * Fetches the user from the server and stores it.
     */
    suspend fun retrieveUser(): Result<Unit>

    /**
     * Forgets the stored user.
     */
    suspend fun logout()

    /**
     * The stored user's id, null while no user is stored.
     */
    fun observeUserId(): Flow<String?>
}
