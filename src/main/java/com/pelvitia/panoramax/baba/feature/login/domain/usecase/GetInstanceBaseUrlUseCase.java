package com.pelvitia.panoramax.baba.feature.login.domain.usecase;

import com.pelvitia.panoramax.baba.feature.login.domain.repository.LoginRepository;

public final class GetInstanceBaseUrlUseCase {
    /**
     * Set once in the constructor. A null argument is stored without a check.
     */
    public final LoginRepository loginRepository;

    public GetInstanceBaseUrlUseCase(LoginRepository loginRepository) {
        this.loginRepository = loginRepository;
    }
}
