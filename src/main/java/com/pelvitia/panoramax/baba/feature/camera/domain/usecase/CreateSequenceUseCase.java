/*
 * Keeps the CameraRepository passed to its constructor in a public final field and declares no
 * methods.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase;

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository;

public final class CreateSequenceUseCase {

    public final CameraRepository cameraRepository;

    public CreateSequenceUseCase(CameraRepository cameraRepository) {
        this.cameraRepository = cameraRepository;
    }
}
