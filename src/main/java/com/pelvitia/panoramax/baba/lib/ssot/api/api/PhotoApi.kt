/*
 * Works on photos by id, each operation returning a Result; reading also takes the sequence and
 * whether the user owns it.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.api

import com.pelvitia.panoramax.baba.lib.ssot.api.model.LatLngDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PhotoWithNeighborsDso

/**
 * One photo: read it with its neighbours, move it, turn it, delete photos.
 */
interface PhotoApi {
    suspend fun getPhotoWithNeighbors(isUserOwner: Boolean, sequenceId: String, itemId: String): Result<PhotoWithNeighborsDso>

    suspend fun updateDirection(photoId: String, direction: Float): Result<Unit>

    suspend fun updateLocation(photoId: String, location: LatLngDso): Result<Unit>

    /**
     * Takes a list, so several photos go in one call.
     */
    suspend fun deletePhotos(photoIds: List<String>): Result<Unit>
}
