/*
 * Holds the MapRepository handed to its constructor in a public final field and declares no
 * methods of its own.
 */
package com.pelvitia.panoramax.baba.feature.map.domain.usecase;

import com.pelvitia.panoramax.baba.feature.map.domain.repository.MapRepository;

public final class SetLayersPanoramaxVisibleUseCase {
    public final MapRepository mapRepository;

    public SetLayersPanoramaxVisibleUseCase(MapRepository mapRepository) {
        this.mapRepository = mapRepository;
    }
}
