/*
 * Converts stored sequence records into domain Sequence objects field by field and reuses the
 * publish-status mapper for the nested status.
 */
package com.pelvitia.panoramax.baba.feature.sequences.data.mapper

import com.pelvitia.panoramax.baba.feature.sequences.domain.model.Sequence
import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceDso

fun SequenceDso.toDomain(): Sequence {
    return Sequence(
        id = id,
        name = name,
        firstPhotoTakenAt = firstPhotoTakenAt,
        totalPhotos = totalPhotos,
        photoThumbUri = photoThumbUri,
        isUserOwner = isUserOwner,
        publishStatus = publishStatus.toDomain()
    )
}

/**
 * Maps each item in order; an empty list gives an empty list.
 */
fun List<SequenceDso>.toDomain(): List<Sequence> {
    return map { it.toDomain() }
}
