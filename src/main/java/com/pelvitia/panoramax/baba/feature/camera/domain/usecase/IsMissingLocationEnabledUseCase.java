/*
 * The constructor's CameraRepository is its sole state, kept final and public; the class defines
 * no methods that use it.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase;

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository;

public final class IsMissingLocationEnabledUseCase {

    public final CameraRepository cameraRepository;

    public IsMissingLocationEnabledUseCase(CameraRepository cameraRepository) {
        this.cameraRepository = cameraRepository;
    }
}
