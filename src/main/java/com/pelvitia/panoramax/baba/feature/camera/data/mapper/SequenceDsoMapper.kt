package com.pelvitia.panoramax.baba.feature.camera.data.mapper

import com.pelvitia.panoramax.baba.feature.camera.domain.model.Sequence
import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceWithPhotosDso

fun SequenceWithPhotosDso.toDomain() = Sequence(
    id = id,
    photoCount = photos.size,
    lastThumbUri = photos.lastOrNull()?.uriThumb,
)
