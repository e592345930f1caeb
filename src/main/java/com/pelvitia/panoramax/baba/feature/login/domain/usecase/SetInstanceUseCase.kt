/*
 * Hands the given Instance straight to the repository's setInstance, suspending until that call
 * finishes and returning whatever it returns.
 */
package com.pelvitia.panoramax.baba.feature.login.domain.usecase

import com.pelvitia.panoramax.baba.feature.login.domain.model.Instance
import com.pelvitia.panoramax.baba.feature.login.domain.repository.LoginRepository

class SetInstanceUseCase(private val loginRepository: LoginRepository) {
    suspend operator fun invoke(instance: Instance) = loginRepository.setInstance(instance)
}
