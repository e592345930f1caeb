/*
 * The contract the sequence detail use cases call: streams for the sequence, its paged photos, the
 * map style and the login state, plus suspend writes that each return a Result for success or
 * failure.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.domain.repository

import androidx.paging.PagingData
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.LatLng
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.PhotoDetail
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.SequenceDetailResult
import kotlinx.coroutines.flow.Flow

interface SequenceDetailRepository {
    /**
     * Both observe methods take the owner flag alongside the sequence id.
     */
    fun observeSequenceDetail(sequenceId: String, isUserOwner: Boolean): Flow<SequenceDetailResult>

    fun observePhotos(sequenceId: String, isUserOwner: Boolean): Flow<PagingData<PhotoDetail>>

    fun observeMapStyle(): Flow<MapStyle>

    suspend fun setMapStyle(mapStyle: MapStyle)

    /** True while the login status is CONNECTED. */
    fun isLoggedIn(): Flow<Boolean>

    /**
     * Photos are passed as URI strings, not Uri objects.
     */
    suspend fun addPhotos(sequenceId: String, uris: List<String>): Result<Unit>

    /**
     * Deletes by photo ids alone, with no sequence id.
     */
    suspend fun deletePhotos(photoIds: List<String>): Result<Unit>

    suspend fun deleteSequence(sequenceId: String): Result<Unit>

    suspend fun sendSequence(sequenceId: String): Result<Unit>

    suspend fun updateSequenceName(sequenceId: String, name: String): Result<Unit>

    suspend fun updatePhotoDirection(photoId: String, direction: Float): Result<Unit>

    suspend fun updatePhotoLocation(photoId: String, latLng: LatLng): Result<Unit>
}
