/*
 * Stores the CameraRepository from its constructor in a public final field and defines no methods.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase;

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository;

public final class ObserveMapStyleUseCase {

    public final CameraRepository cameraRepository;

    public ObserveMapStyleUseCase(CameraRepository cameraRepository) {
        this.cameraRepository = cameraRepository;
    }
}
