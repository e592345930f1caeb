/*
 * Keeps one MapRepository, assigned by the constructor and public, as its only member apart from
 * the constructor.
 */
package com.pelvitia.panoramax.baba.feature.map.domain.usecase;

import com.pelvitia.panoramax.baba.feature.map.domain.repository.MapRepository;

public final class SetMapStyleUseCase {
    public final MapRepository mapRepository;

    public SetMapStyleUseCase(MapRepository mapRepository) {
        this.mapRepository = mapRepository;
    }
}
