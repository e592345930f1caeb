/*
 * Hands out the hand-mode stream of the MainRepository given at construction.
 */
package com.pelvitia.panoramax.baba.domain.usecase;

import com.pelvitia.panoramax.baba.domain.model.HandMode;
import com.pelvitia.panoramax.baba.domain.repository.MainRepository;
import kotlinx.coroutines.flow.Flow;

public final class ObserveHandModeUseCase {

    public final MainRepository mainRepository;

    public ObserveHandModeUseCase(MainRepository mainRepository) {
        this.mainRepository = mainRepository;
    }

    /**
     * Returns the repository's flow as is, with no mapping, so collectors see exactly what that
     * flow emits.
     */
    public Flow<HandMode> invoke() {
        return mainRepository.observeHandMode();
    }
}
