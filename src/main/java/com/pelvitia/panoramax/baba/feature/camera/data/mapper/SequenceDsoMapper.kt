/*
 * Builds a domain Sequence from a stored sequence DSO, copying id, photo count, last thumbnail URI
 * and ownership flag.
 */
package com.pelvitia.panoramax.baba.feature.camera.data.mapper

import com.pelvitia.panoramax.baba.feature.camera.domain.model.Sequence
import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceDso

fun SequenceDso.toDomain() = Sequence(
    id = id,
    totalPhotos = totalPhotos,
    lastPhotoThumbUri = lastPhotoThumbUri,
    isUserOwner = isUserOwner,
)
