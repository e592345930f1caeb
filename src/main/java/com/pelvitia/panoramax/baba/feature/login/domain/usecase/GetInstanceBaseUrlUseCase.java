/*
 * Wraps one LoginRepository and exposes its base URL as a Flow of strings. invoke adds no logic
 * and returns the repository's flow as it is.
 */
package com.pelvitia.panoramax.baba.feature.login.domain.usecase;

import com.pelvitia.panoramax.baba.feature.login.domain.repository.LoginRepository;
import kotlinx.coroutines.flow.Flow;

public final class GetInstanceBaseUrlUseCase {
    public final LoginRepository loginRepository;

    public GetInstanceBaseUrlUseCase(LoginRepository loginRepository) {
        this.loginRepository = loginRepository;
    }

    public final Flow<String> invoke() {
        return loginRepository.getInstanceBaseUrl();
    }
}
