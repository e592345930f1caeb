/*
 * Carries one photo's data for the detail UI, with an optional location.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.LatLng
import kotlin.time.Instant

data class PhotoDetailUiModel(
    val id: String,
    val createDate: Instant,
    val uriHd: String,
    val uriThumb: String,
    val location: LatLng?,
    val direction: Float,
    val is360: Boolean,
    val isFailedUpload: Boolean,
) {
  /**
   * Set at construction from location, so copy() derives it again, and a null location gives true.
   */
  val missingLocation: Boolean = location == null
}
