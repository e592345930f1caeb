/*
 * Turns the repository's Result for a photo lookup into GetPhotoResult, dropping any failure's
 * exception so callers only see Success or Error.
 */
package com.pelvitia.panoramax.baba.feature.map.domain.usecase

import com.pelvitia.panoramax.baba.feature.map.domain.repository.MapRepository

class GetPhotoUseCase(
    private val mapRepository: MapRepository
) {
    suspend operator fun invoke(withNeighbors: Boolean, photoId: String, sequenceId: String): GetPhotoResult {
        // onFailure and onSuccess take inline lambdas, so each return exits invoke directly with
        // the first branch that matches.
        mapRepository.getPhoto(withNeighbors, photoId, sequenceId)
            .onFailure {
                return GetPhotoResult.Error
            }
            .onSuccess {
                return GetPhotoResult.Success(photo = it)
            }
        return GetPhotoResult.Error
    }
}
