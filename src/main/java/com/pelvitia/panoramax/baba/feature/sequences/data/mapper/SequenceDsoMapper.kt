package com.pelvitia.panoramax.baba.feature.sequences.data.mapper

import com.pelvitia.panoramax.baba.feature.sequences.domain.model.Sequence
import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceDso

fun SequenceDso.toDomain(): Sequence {
    // Names differ between layers: name becomes localName, totalPhotos photoCount, photoThumbUri
    // thumbnail.
    return Sequence(
        id = id,
        localName = name,
        createDate = createDate,
        photoCount = totalPhotos,
        thumbnail = photoThumbUri,
        status = publishStatus.toDomain()
    )
}

fun List<SequenceDso>.toDomain(): List<Sequence> {
    return map { it.toDomain() }
}
