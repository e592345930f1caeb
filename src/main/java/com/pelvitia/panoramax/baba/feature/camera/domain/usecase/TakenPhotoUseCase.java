/*
 * Stores a single CameraRepository from its constructor in a public final field and has no
 * methods.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase;

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository;

public final class TakenPhotoUseCase {

    public final CameraRepository cameraRepository;

    public TakenPhotoUseCase(CameraRepository cameraRepository) {
        this.cameraRepository = cameraRepository;
    }
}
