package com.pelvitia.panoramax.baba.feature.login.domain.usecase;

import com.pelvitia.panoramax.baba.feature.login.domain.repository.LoginRepository;

public final class ObserveInstancesUseCase {
    public final LoginRepository loginRepository;

    /**
     * Stores the repository as given. No null check happens here.
     */
    public ObserveInstancesUseCase(LoginRepository loginRepository) {
        this.loginRepository = loginRepository;
    }
}
