/*
 * Implements AccountApi by calling AccountWebService first and only then copying successful
 * answers into the account preferences DataStore, so a failed request leaves stored values
 * unchanged. retrieveUser stores the id, the name and the terms flag. logout wipes the store, and
 * observeUserId streams the stored id, which becomes null after logout.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.api

import androidx.datastore.preferences.core.edit
import com.pelvitia.panoramax.baba.lib.remote.api.webservice.AccountWebService
import com.pelvitia.panoramax.baba.lib.ssot.api.api.AccountApi
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.AccountDataStore
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_HAS_ACCEPTED_TERMS_OF_SERVICE
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_USER_ID
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_USER_NAME
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class AccountApiImpl(
    private val accountWebService: AccountWebService,
    private val dataStore: AccountDataStore,
) : AccountApi {

    /**
     * onSuccess hands back the web service's Result unchanged; the flag is stored only when that
     * call succeeded.
     */
    override suspend fun acceptTermsOfService(): Result<Unit> =
        accountWebService.acceptTermsOfService().onSuccess {
            dataStore.dataStore.edit { preferences ->
                preferences[KEY_HAS_ACCEPTED_TERMS_OF_SERVICE] = true
            }
        }

    override suspend fun retrieveUser(): Result<Unit> {
        // On failure this returns the same error before any preference is written.
        val remote = accountWebService.getUser().getOrElse { return Result.failure(it) }
        // Three separate edits commit separately, so observers may see the new id before the name
        // and terms flag arrive.
        dataStore.dataStore.edit { preferences -> preferences[KEY_USER_ID] = remote.id }
        dataStore.dataStore.edit { preferences -> preferences[KEY_USER_NAME] = remote.name }
        dataStore.dataStore.edit { preferences ->
            val accepted = remote.hasAcceptedTermsOfService
            // An unknown status from the server clears the stored value
            if (accepted != null) {
                preferences[KEY_HAS_ACCEPTED_TERMS_OF_SERVICE] = accepted
            } else {
                preferences.remove(KEY_HAS_ACCEPTED_TERMS_OF_SERVICE)
            }
        }
        return Result.success(Unit)
    }

    override suspend fun logout() {
        dataStore.dataStore.edit { preferences -> preferences.clear() }
    }

    override fun observeUserId(): Flow<String?> = dataStore.dataStore.data.map { preferences -> preferences[KEY_USER_ID] }
}
