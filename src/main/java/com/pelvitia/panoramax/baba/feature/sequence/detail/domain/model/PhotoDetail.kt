/*
 * Carries one photo's creation instant, image URIs at two sizes, optional position and whether its
 * upload failed.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * The opt-in covers kotlin.time.Instant, which is marked experimental.
 */
data class PhotoDetail @OptIn(ExperimentalTime::class) constructor(
    val id: String,
    val createDate: Instant,
    val uriHd: String,
    val uriThumb: String,
    val is360: Boolean,
    val location: LatLng?,
    val direction: Float,
    val isFailedUpload: Boolean
)
