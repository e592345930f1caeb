/*
 * Wraps the MapRepository passed to its constructor, exposed as a public final field, and defines
 * no methods of its own.
 */
package com.pelvitia.panoramax.baba.feature.map.domain.usecase;

import com.pelvitia.panoramax.baba.feature.map.domain.repository.MapRepository;

public final class ObserveLayersPanoramaxVisibleUseCase {
    public final MapRepository mapRepository;

    public ObserveLayersPanoramaxVisibleUseCase(MapRepository mapRepository) {
        this.mapRepository = mapRepository;
    }
}
