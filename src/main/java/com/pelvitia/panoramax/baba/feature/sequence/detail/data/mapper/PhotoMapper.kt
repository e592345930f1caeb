/*
 * Maps a stored photo to PhotoDetail by copying fields unchanged; a null location stays null and
 * is not converted.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.data.mapper

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.PhotoDetail
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PhotoDso

fun PhotoDso.toDomain() = PhotoDetail(
  id = id,
  createDate = createDate,
  uriHd = uriHd,
  uriThumb = uriThumb,
  location = location?.toDomain(),
  direction = direction,
  is360 = is360,
  isFailedUpload = isFailedUpload,
)
