/*
 * Writes are suspend calls, all but addPhoto returning a Result; reads are Flows, two of them
 * paged, and getSequence and observePhotos look on the device before the server.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.api

import androidx.paging.PagingData
import com.pelvitia.panoramax.baba.lib.ssot.api.model.AddPhotoInputDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PhotoDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceWithPhotosDso
import kotlinx.coroutines.flow.Flow

/**
 * The user's local sequences: create, fill, rename and delete them.
 */
interface SequenceApi {
    /**
     * addPhoto takes a single input object instead of an id and uris.
     */
    suspend fun addPhoto(addPhotoInput: AddPhotoInputDso)

    /**
     * Adds photos, given as uri strings, to an existing sequence.
     */
    suspend fun addPhotos(sequenceId: String, uris: List<String>): Result<Unit>

    /**
     * Gives the id of the sequence the next photos go to.
     */
    suspend fun createSequence(): Result<String>

    /**
     * Unlike the no-argument overload, this one takes photo uris and gives back no id.
     */
    suspend fun createSequence(uris: List<String>): Result<Unit>

    suspend fun deleteFilePhotos(id: String): Result<Unit>

    suspend fun deleteSequence(id: String): Result<Unit>

    /**
     * Like the other writes, a failed rename comes back as a failed Result.
     */
    suspend fun updateSequenceName(id: String, name: String): Result<Unit>

    /**
     * The device's sequences that hold photos, newest first.
     */
    fun observeSequencesNotPublished(): Flow<List<SequenceDso>>

    /**
     * The newest sequence while it is not submitted (the one the camera adds to), else null.
     */
    fun observeLastCurrentSequence(): Flow<SequenceDso?>

    /**
     * The device's sequences with all their photos (the map's local layer).
     */
    fun observeSequencesWithPhotos(): Flow<List<SequenceWithPhotosDso>>

    /**
     * The device's sequences that hold photos, then the user's sequences on the server, paged
     * through the remote_sequence cache; server ones also on the device are left out.
     */
    fun observeSequencesPaging(): Flow<PagingData<SequenceDso>>

    /**
     * A sequence of the device, else of the server (the user's instance when [isUserOwner], the
     * meta catalog otherwise).
     */
    suspend fun getSequence(isUserOwner: Boolean, id: String): Result<SequenceDso>

    /**
     * The photos of a sequence of the device, else of the server, oldest first.
     */
    fun observePhotos(isUserOwner: Boolean, sequenceId: String): Flow<PagingData<PhotoDso>>
}
