/*
 * Immutable photo record where nextId, previousId, location and author may be null; publishStatus
 * is one of three enum values.
 */
package com.pelvitia.panoramax.baba.feature.map.domain.model

import kotlin.time.Instant

data class Photo(
    val id: String,
    val nextId: String?,
    val previousId: String?,
    val uri: String,
    val is360: Boolean,
    val location: LatLng?,
    val direction: Float,
    val createDate: Instant,
    val publishStatus: PublishStatus,
    val author: Author?,
) {
    enum class PublishStatus {
        NOT_SUBMITTED,
        PUBLISHED,
        FAILURE,
    }
}
