/*
 * Like PhotoDso, but adds nullable next and previous photo ids and an optional author, and swaps
 * the failed-upload flag for a PhotoDso.PublishStatusDso value.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.model

import kotlin.time.Instant

data class PhotoWithNeighborsDso(
    val id: String,
    val sequenceId: String,
    val nextId: String?,
    val previousId: String?,
    val uriHd: String,
    val uriThumb: String,
    val is360: Boolean,
    val location: LatLngDso?,
    val direction: Float,
    val createDate: Instant,
    val publishStatus: PhotoDso.PublishStatusDso,
    val author: AuthorDso?,
)
