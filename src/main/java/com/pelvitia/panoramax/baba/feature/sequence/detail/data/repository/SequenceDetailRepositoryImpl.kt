/*
 * Implements the sequence-detail repository by delegating to the sequence, send, photo, login and
 * map-settings APIs. Observed streams are converted from ssot models to domain types. Edits and
 * deletes return the API's Result unchanged. Sequence detail is fetched again each time the
 * not-published sequences stream emits, and a failure becomes an ErrorReason value instead of an
 * exception.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.pelvitia.panoramax.baba.feature.sequence.detail.data.mapper.toDomain
import com.pelvitia.panoramax.baba.feature.sequence.detail.data.mapper.toDso
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.ErrorReason
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.LatLng
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.PhotoDetail
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.repository.SequenceDetailRepository
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.SequenceDetailResult
import com.pelvitia.panoramax.baba.lib.login.api.api.LoginApi
import com.pelvitia.panoramax.baba.lib.login.api.model.LoginStatus
import com.pelvitia.panoramax.baba.lib.ssot.api.api.MapSettingsApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.PhotoApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SendSequenceApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SequenceApi
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class SequenceDetailRepositoryImpl(
    private val sequenceApi: SequenceApi,
    private val sendSequenceApi: SendSequenceApi,
    private val photoApi: PhotoApi,
    private val loginApi: LoginApi,
    private val mapSettingsApi: MapSettingsApi,
) : SequenceDetailRepository {
    /**
     * Each upstream emission triggers a fresh getSequence call. Inside fold, an IOException
     * becomes INTERNET and any other failure becomes OTHER, so collectors receive an Error item
     * rather than a thrown failure.
     */
    override fun observeSequenceDetail(sequenceId: String, isUserOwner: Boolean): Flow<SequenceDetailResult> =
        // Read again on each change of the device's sequences, so a rename or a new status shows.
        sequenceApi.observeSequencesNotPublished().map { sequenceApi.getSequence(isUserOwner, sequenceId) }.map { result ->
            result.fold(
                onSuccess = { SequenceDetailResult.Success(it.toDomain()) },
                onFailure = {
                    SequenceDetailResult.Error(if (it is IOException) ErrorReason.INTERNET else ErrorReason.OTHER)
                },
            )
        }

    override fun observePhotos(sequenceId: String, isUserOwner: Boolean): Flow<PagingData<PhotoDetail>> =
        sequenceApi.observePhotos(isUserOwner, sequenceId).map { pagingData -> pagingData.map { it.toDomain() } }

    /**
     * The style is converted to the domain type on read and back with toDso on write in
     * setMapStyle.
     */
    override fun observeMapStyle(): Flow<MapStyle> = mapSettingsApi.observeMapStyle().map { it.toDomain() }

    override suspend fun setMapStyle(mapStyle: MapStyle) = mapSettingsApi.setMapStyle(mapStyle.toDso())

    /**
     * Only CONNECTED counts as logged in; every other LoginStatus value yields false.
     */
    override fun isLoggedIn(): Flow<Boolean> =
        loginApi.observeLoginStatus().map { it == LoginStatus.CONNECTED }

    /**
     * Photos are given as URI strings and added to an existing sequence. The Result from
     * SequenceApi is passed back unchanged.
     */
    override suspend fun addPhotos(
        sequenceId: String,
        uris: List<String>,
    ): Result<Unit> {
        return sequenceApi.addPhotos(sequenceId, uris)
    }

    /**
     * Photos are deleted through PhotoApi by id alone, with no sequence id involved. The list is
     * passed on as is.
     */
    override suspend fun deletePhotos(photoIds: List<String>): Result<Unit> {
        return photoApi.deletePhotos(photoIds)
    }

    override suspend fun deleteSequence(sequenceId: String): Result<Unit> {
        return sequenceApi.deleteSequence(sequenceId)
    }

    /**
     * Sending goes through its own SendSequenceApi rather than SequenceApi.
     */
    override suspend fun sendSequence(sequenceId: String): Result<Unit> {
        return sendSequenceApi.sendSequence(sequenceId)
    }

    override suspend fun updateSequenceName(
        sequenceId: String,
        name: String,
    ): Result<Unit> {
        return sequenceApi.updateSequenceName(sequenceId, name)
    }

    /**
     * The direction is forwarded as given, with no range check or normalisation here.
     */
    override suspend fun updatePhotoDirection(
        photoId: String,
        direction: Float,
    ): Result<Unit> {
        return photoApi.updateDirection(photoId, direction)
    }

    override suspend fun updatePhotoLocation(
        photoId: String,
        latLng: LatLng,
    ): Result<Unit> {
        // The domain LatLng is rebuilt as LatLngDso, so the domain layer needs no ssot types.
        return photoApi.updateLocation(photoId, latLng.toDso())
    }
}
