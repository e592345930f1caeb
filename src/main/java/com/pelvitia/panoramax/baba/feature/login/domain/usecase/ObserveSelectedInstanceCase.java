package com.pelvitia.panoramax.baba.feature.login.domain.usecase;

import com.pelvitia.panoramax.baba.feature.login.domain.repository.LoginRepository;

public final class ObserveSelectedInstanceCase {
    /**
     * Public final field, fixed at construction and readable by any caller.
     */
    public final LoginRepository loginRepository;

    public ObserveSelectedInstanceCase(LoginRepository loginRepository) {
        this.loginRepository = loginRepository;
    }
}
