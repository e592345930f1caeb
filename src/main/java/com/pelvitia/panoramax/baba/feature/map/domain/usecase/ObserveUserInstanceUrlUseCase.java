/*
 * Wraps a MapRepository received at construction, keeping it in a public final field and defining
 * no operations.
 */
package com.pelvitia.panoramax.baba.feature.map.domain.usecase;

import com.pelvitia.panoramax.baba.feature.map.domain.repository.MapRepository;

public final class ObserveUserInstanceUrlUseCase {
    public final MapRepository mapRepository;

    public ObserveUserInstanceUrlUseCase(MapRepository mapRepository) {
        this.mapRepository = mapRepository;
    }
}
