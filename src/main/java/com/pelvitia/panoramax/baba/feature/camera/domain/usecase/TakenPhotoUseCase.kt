/*
 * Records a taken photo by packing the sequence id, the photo URI string and the metadata into one
 * AddPhotoInput, in that order, then passing it to CameraRepository.addPhoto.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase

import com.pelvitia.panoramax.baba.feature.camera.domain.model.AddPhotoInput
import com.pelvitia.panoramax.baba.feature.camera.domain.model.Metadata
import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository

class TakenPhotoUseCase(
    val cameraRepository: CameraRepository,
) {
    suspend operator fun invoke(sequenceId: String, uri: String, photoMetadata: Metadata) = cameraRepository.addPhoto(AddPhotoInput(sequenceId, uri, photoMetadata))
}
