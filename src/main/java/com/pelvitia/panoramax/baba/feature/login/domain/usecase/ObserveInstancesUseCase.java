/*
 * Passes the repository's flow of Instance lists through to callers, so they see each list the
 * repository emits.
 */
package com.pelvitia.panoramax.baba.feature.login.domain.usecase;

import com.pelvitia.panoramax.baba.feature.login.domain.repository.LoginRepository;
import com.pelvitia.panoramax.baba.feature.login.domain.model.Instance;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

public final class ObserveInstancesUseCase {
    public final LoginRepository loginRepository;

    public ObserveInstancesUseCase(LoginRepository loginRepository) {
        this.loginRepository = loginRepository;
    }

    /**
     * Each call returns the repository's flow directly, with no mapping or filtering in this
     * class.
     */
    public final Flow<List<Instance>> invoke() {
        return loginRepository.observeInstances();
    }
}
