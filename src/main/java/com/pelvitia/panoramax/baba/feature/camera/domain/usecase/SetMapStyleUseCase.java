/*
 * Holds the CameraRepository passed in at construction, final and public, and declares no setter
 * method of its own.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase;

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository;

public final class SetMapStyleUseCase {

    public final CameraRepository cameraRepository;

    public SetMapStyleUseCase(CameraRepository cameraRepository) {
        this.cameraRepository = cameraRepository;
    }
}
