/*
 * Stores the constructor's MapRepository in a public final field and adds nothing else beyond that
 * reference.
 */
package com.pelvitia.panoramax.baba.feature.map.domain.usecase;

import com.pelvitia.panoramax.baba.feature.map.domain.repository.MapRepository;

public final class ObserveUserIdUseCase {
    public final MapRepository mapRepository;

    public ObserveUserIdUseCase(MapRepository mapRepository) {
        this.mapRepository = mapRepository;
    }
}
