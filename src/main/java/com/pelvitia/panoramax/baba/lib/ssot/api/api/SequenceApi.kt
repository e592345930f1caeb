package com.pelvitia.panoramax.baba.lib.ssot.api.api

import com.pelvitia.panoramax.baba.lib.ssot.api.model.AddPhotoInputDso

/**
 * The user's local sequences: create, fill, rename and delete them.
 */
interface SequenceApi {
    suspend fun addPhoto(addPhotoInput: AddPhotoInputDso)

    suspend fun addPhotos(sequenceId: String, uris: List<String>): Result<Unit>

    /**
     * Gives the id of the sequence the next photos go to.
     */
    suspend fun createSequence(): Result<String>

    suspend fun createSequence(uris: List<String>): Result<Unit>

    suspend fun deleteFilePhotos(id: String): Result<Unit>

    suspend fun deleteSequence(id: String): Result<Unit>

    suspend fun updateSequenceName(id: String, name: String): Result<Unit>
}
