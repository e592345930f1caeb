/*
 * Exposes the repository's Flow of the selected Instance through invoke, which forwards the call
 * and leaves the emissions untransformed.
 */
package com.pelvitia.panoramax.baba.feature.login.domain.usecase;

import com.pelvitia.panoramax.baba.feature.login.domain.repository.LoginRepository;
import com.pelvitia.panoramax.baba.feature.login.domain.model.Instance;
import kotlinx.coroutines.flow.Flow;

public final class ObserveSelectedInstanceCase {
    public final LoginRepository loginRepository;

    public ObserveSelectedInstanceCase(LoginRepository loginRepository) {
        this.loginRepository = loginRepository;
    }

    /**
     * The repository is held as a field and fixed in the constructor, so every call observes the
     * same source.
     */
    public final Flow<Instance> invoke() {
        return loginRepository.observeSelectedInstance();
    }
}
