/*
 * Two account calls whose outcome, success or failure, comes back as a Result.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.webservice

import com.pelvitia.panoramax.baba.lib.remote.api.dto.UserDto

/**
 * The logged-in user's account on the user's instance.
 */
interface AccountWebService {
    suspend fun acceptTermsOfService(): Result<Unit>

    suspend fun getUser(): Result<UserDto>
}
