/*
 * Holds the CameraRepository received at construction in a final public field, declaring no
 * methods around it.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase;

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository;

public final class SetTutorialSequenceShowedUseCase {

    public final CameraRepository cameraRepository;

    public SetTutorialSequenceShowedUseCase(CameraRepository cameraRepository) {
        this.cameraRepository = cameraRepository;
    }
}
