/*
 * Stores its CameraRepository once, at construction, in a public final field; no operation is
 * declared here.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase;

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository;

public final class GetPhotoFlashModeUseCase {

    public final CameraRepository cameraRepository;

    public GetPhotoFlashModeUseCase(CameraRepository cameraRepository) {
        this.cameraRepository = cameraRepository;
    }
}
