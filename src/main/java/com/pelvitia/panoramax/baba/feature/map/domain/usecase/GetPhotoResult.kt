/*
 * Outcome of loading one photo: the domain photo, or an error with no cause attached.
 */
package com.pelvitia.panoramax.baba.feature.map.domain.usecase

import com.pelvitia.panoramax.baba.feature.map.domain.model.Photo

sealed interface GetPhotoResult {
    data class Success(val photo: Photo) : GetPhotoResult
    data object Error : GetPhotoResult
}
