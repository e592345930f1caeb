/*
 * Immutable photo record with ids, HD and thumbnail URI strings, a 360 flag, a nullable location,
 * direction and creation instant.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.model

import kotlin.time.Instant

data class PhotoDso(
    val id: String,
    val sequenceId: String,
    val uriHd: String,
    val uriThumb: String,
    val is360: Boolean,
    val location: LatLngDso?,
    val direction: Float,
    val createDate: Instant,
    val isFailedUpload: Boolean,
) {
    /**
     * PhotoDso stores only a failed-upload flag; PhotoWithNeighborsDso uses this enum instead.
     */
    enum class PublishStatusDso {
        NOT_SUBMITTED,
        PUBLISHED,
        FAILURE,
    }
}
