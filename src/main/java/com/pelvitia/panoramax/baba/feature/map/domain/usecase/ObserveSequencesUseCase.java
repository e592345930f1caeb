/*
 * Holds one MapRepository, set once by the constructor and public, and declares no other members
 * or behaviour.
 */
package com.pelvitia.panoramax.baba.feature.map.domain.usecase;

import com.pelvitia.panoramax.baba.feature.map.domain.repository.MapRepository;

public final class ObserveSequencesUseCase {
    public final MapRepository mapRepository;

    public ObserveSequencesUseCase(MapRepository mapRepository) {
        this.mapRepository = mapRepository;
    }
}
