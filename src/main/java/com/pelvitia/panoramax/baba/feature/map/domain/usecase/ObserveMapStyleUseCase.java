/*
 * Keeps the MapRepository given at construction in a public final field, which is its only state,
 * with no methods.
 */
package com.pelvitia.panoramax.baba.feature.map.domain.usecase;

import com.pelvitia.panoramax.baba.feature.map.domain.repository.MapRepository;

public final class ObserveMapStyleUseCase {
    public final MapRepository mapRepository;

    public ObserveMapStyleUseCase(MapRepository mapRepository) {
        this.mapRepository = mapRepository;
    }
}
