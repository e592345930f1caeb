package com.pelvitia.panoramax.baba.feature.login.domain.usecase

import com.pelvitia.panoramax.baba.feature.login.domain.repository.LoginRepository

/**
 * The token is passed straight through to the repository.
 */
class SaveTokenUseCase(private val loginRepository: LoginRepository) {
    suspend operator fun invoke(token: String) = loginRepository.saveToken(token)
}
