/*
 * Its whole state is one CameraRepository given to the constructor, stored final and exposed as a
 * public field.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase;

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository;

public final class IsTutorialSequenceShowedUseCase {

    public final CameraRepository cameraRepository;

    public IsTutorialSequenceShowedUseCase(CameraRepository cameraRepository) {
        this.cameraRepository = cameraRepository;
    }
}
