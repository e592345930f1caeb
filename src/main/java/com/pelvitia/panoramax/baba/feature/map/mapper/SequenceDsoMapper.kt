/*
 * Builds domain sequences from stored sequences with photos, either as a light list for map pins
 * or as the full detail of one sequence.
 */
package com.pelvitia.panoramax.baba.feature.map.mapper

import com.pelvitia.panoramax.baba.feature.map.domain.model.Sequence
import com.pelvitia.panoramax.baba.feature.map.domain.model.SequenceDetail
import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceWithPhotosDso

internal fun List<SequenceWithPhotosDso>.toDomain(): List<Sequence> = map { sequence ->
    Sequence(sequence.id, sequence.photos.toPinPhoto().filterNotNull())
}

internal fun SequenceWithPhotosDso.toDomain(): SequenceDetail = SequenceDetail(
    id = id,
    name = name,
    createDate = createDate,
    publishStatus = publishStatus.toDomain(),
    photos = photos.toDomain(),
)
