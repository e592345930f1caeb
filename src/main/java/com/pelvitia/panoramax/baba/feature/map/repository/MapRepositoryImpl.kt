package com.pelvitia.panoramax.baba.feature.map.repository

import com.pelvitia.panoramax.baba.feature.map.domain.model.Author
import com.pelvitia.panoramax.baba.feature.map.domain.model.LatLng
import com.pelvitia.panoramax.baba.feature.map.domain.model.Photo
import com.pelvitia.panoramax.baba.feature.map.domain.repository.MapRepository
import com.pelvitia.panoramax.baba.lib.login.api.api.LoginApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.AccountApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.MapSettingsApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.PhotoApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SequenceApi
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PhotoDso.PublishStatusDso

class MapRepositoryImpl(
    private val sequenceApi: SequenceApi,
    private val photoApi: PhotoApi,
    private val mapSettingsApi: MapSettingsApi,
    private val accountApi: AccountApi,
    private val loginApi: LoginApi
) : MapRepository {

    /**
     * Converts the API photo into the domain Photo. A null location or author becomes null on the
     * result instead of a failure.
     */
    override suspend fun getPhoto(withNeighbors: Boolean, photoId: String, sequenceId: String): Result<Photo> {
        // map runs only on success; a failed Result passes through with its original exception.
        return photoApi.getPhotoWithNeighbors(withNeighbors, photoId, sequenceId)
            .map { photo ->
                Photo(
                    id = photo.id,
                    nextId = photo.nextId,
                    previousId = photo.previousId,
                    uriHd = photo.uriHd,
                    is360 = photo.is360,
                    latLng = photo.location?.let { location ->
                        LatLng(latitude = location.latitude, longitude = location.longitude)
                    },
                    direction = photo.direction,
                    createDate = photo.createDate,
                    status = when (photo.publishStatus) {
                        // This when is an expression with no else, so it must cover every
                        // PublishStatusDso value; adding a constant breaks compilation until it is
                        // mapped here.
                        PublishStatusDso.NOT_SUBMITTED -> Photo.PublishStatus.NOT_SUBMITTED
                        PublishStatusDso.PUBLISHED -> Photo.PublishStatus.PUBLISHED
                        PublishStatusDso.FAILURE -> Photo.PublishStatus.FAILURE
                    },
                    author = photo.author?.let { author -> Author(id = author.id, name = author.name) }
                )
            }
    }
}
