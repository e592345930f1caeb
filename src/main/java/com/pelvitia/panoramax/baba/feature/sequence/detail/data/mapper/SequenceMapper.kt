package com.pelvitia.panoramax.baba.feature.sequence.detail.data.mapper

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.Author
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.SequenceDetail
import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceDso

/**
 * The sequence's header; its photos are paged apart.
 */
fun SequenceDso.toDomain() = SequenceDetail(
  id = id,
  name = name,
  firstPhotoTakenAt = firstPhotoTakenAt,
  publishStatus = publishStatus.toDomain(),
  totalPhotos = totalPhotos,
  totalPhotosMissingLocation = totalPhotosMissingLocation,
  isUserOwner = isUserOwner,
  author = author?.let { Author(it.id, it.name) }
)
