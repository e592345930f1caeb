/*
 * Maps stored photos to domain photos, either as full photos or as map pins, which require a
 * location.
 */
package com.pelvitia.panoramax.baba.feature.map.mapper

import com.pelvitia.panoramax.baba.feature.map.domain.model.Photo
import com.pelvitia.panoramax.baba.feature.map.domain.model.PinPhoto
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PhotoDso

/**
 * List positions are kept: each photo without a location becomes a null entry, which the caller
 * must drop.
 */
internal fun List<PhotoDso>.toPinPhoto(): List<PinPhoto?> = map(PhotoDso::toPinPhoto)

private fun PhotoDso.toPinPhoto(): PinPhoto? = location?.toDomain()?.let {
    PinPhoto(id, direction, it)
}

internal fun List<PhotoDso>.toDomain(): List<Photo> = map(PhotoDso::toDomain)

/**
 * Unlike the pin form, a full photo is built even when its location is null.
 */
internal fun PhotoDso.toDomain(): Photo = Photo(
    id = id,
    uriThumb = uriThumb,
    location = location?.toDomain(),
    direction = direction,
    createDate = createDate,
)
