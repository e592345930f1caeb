/*
 * Built around one CameraRepository, which it keeps final and public; the class declares no
 * observing method itself.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase;

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository;

public final class ObserveLastCurrentSequenceUseCase {

    public final CameraRepository cameraRepository;

    public ObserveLastCurrentSequenceUseCase(CameraRepository cameraRepository) {
        this.cameraRepository = cameraRepository;
    }
}
