package com.pelvitia.panoramax.baba.feature.sequence.detail.data.mapper

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.SequenceDetail
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PhotoDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceWithPhotosDso

/**
 * Photos keep their source order, and an empty list maps to an empty list.
 */
fun SequenceWithPhotosDso.toDomain() = SequenceDetail(
  id = id,
  name = name,
  createDate = createDate,
  publishStatus = publishStatus.toDomain(),
  photos = photos.map(PhotoDso::toDomain)
)
