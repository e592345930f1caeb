package com.pelvitia.panoramax.baba.feature.settings.data.repository

import com.pelvitia.panoramax.baba.feature.settings.domain.repository.SettingsRepository
import com.pelvitia.panoramax.baba.lib.login.api.api.LoginApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.AccountApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SettingsApi

class SettingsRepositoryImpl(
    val loginApi: LoginApi,
    val settingsApi: SettingsApi,
    val accountApi: AccountApi,
) : SettingsRepository {

    override suspend fun acceptTermsOfService(): Result<Unit> =
        accountApi.acceptTermsOfService()

    /**
     * Ends the login session, then the account; if loginApi.logout throws, accountApi.logout never
     * runs and the exception propagates.
     */
    override suspend fun logout() {
        loginApi.logout()
        accountApi.logout()
    }
}
