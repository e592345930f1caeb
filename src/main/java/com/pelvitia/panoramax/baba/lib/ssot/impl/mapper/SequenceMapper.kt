/*
 * Builds sequence domain models from two sources: locally stored sequences with their photos, and
 * GeoVisio API collections and items. The local list and single mappers swallow any exception and
 * yield no result, whereas the photo-carrying and remote mappers let exceptions propagate. Remote
 * statuses collapse into the domain publish states through a private helper.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.mapper

import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionItemDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioLinkDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioStatusDto
import com.pelvitia.panoramax.baba.lib.ssot.api.model.LatLngDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.LatitudeDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.LongitudeDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PhotoDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PublishStatusDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceWithPhotosDso
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceWithPhotoEntity

@JvmName("ListSequenceWithPhotoEntityToListSequenceDso")
internal fun List<SequenceWithPhotoEntity>.toDso(fileDir: String): List<SequenceDso> = mapNotNull {
    runCatching {
        SequenceDso(
            id = it.sequence.id,
            name = it.sequence.name,
            createDate = it.sequence.createDate,
            thumbnail = SequenceDso.getThumbPath(fileDir, it.sequence.id).toString(),
            photosCount = it.photos.size,
            publishStatus = it.sequence.publishStatus.toDso()
        )
    }.getOrNull()
}

/**
 * Unlike the list version, the id prefers the remote collectionId and falls back to the local id,
 * while the thumbnail path still uses the local id; any failure returns null.
 */
internal fun SequenceWithPhotoEntity.toDso(fileDir: String): SequenceDso? = runCatching {
    SequenceDso(
        id = this.sequence.collectionId ?: this.sequence.id,
        name = this.sequence.name,
        createDate = this.sequence.createDate,
        thumbnail = SequenceDso.getThumbPath(fileDir, this.sequence.id).toString(),

        photosCount = this.photos.size,
        publishStatus = this.sequence.publishStatus.toDso()
    )
}.getOrNull()

/**
 * There is no runCatching here, so any exception reaches the caller.
 */
internal fun SequenceWithPhotoEntity.toDsoWithPhoto(): SequenceWithPhotosDso {
    return SequenceWithPhotosDso(
        id = this.sequence.id,
        name = this.sequence.name,
        photos = this.photos.map { it.toDso() },
        createDate = this.sequence.createDate,
        publishStatus = this.sequence.publishStatus.toDso()
    )
}

/**
 * The thumbnail URL is derived by appending /thumb.jpg to the child link href, so href abc gives
 * abc/thumb.jpg.
 */
internal fun GeoVisioLinkDto.Child.toDso(): SequenceDso = SequenceDso(
    id = this.id,
    name = title,
    createDate = this.created,
    thumbnail = "${this.href}/thumb.jpg",
    photosCount = this.statsItems.count,
    publishStatus = status.toDso()
)

internal fun GeoVisioCollectionDto.toDso(photos: List<PhotoDso>): SequenceWithPhotosDso =
    SequenceWithPhotosDso(
        id = id,
        name = title,
        createDate = created,
        publishStatus = status.toDso(),
        photos = photos
    )

/**
 * Geometry coordinates are in [longitude, latitude] order, so [2.35, 48.85] becomes latitude
 * 48.85, longitude 2.35.
 */
internal fun GeoVisioCollectionItemDto.toDso(sequenceId: String): List<PhotoDso> = features.map {
    PhotoDso(
        id = it.id,
        fileUri = it.assets.hd.href,
        thumbUri = it.assets.thumb.href,
        coordinates = LatLngDso(
            latitude = LatitudeDso(it.geometry.coordinates[1].toDouble()),
            longitude = LongitudeDso(it.geometry.coordinates[0].toDouble()),
            altitude = null
        ),
        createDate = it.properties.created,
        sequenceId = sequenceId,
        direction = it.properties.viewAzimuth
    )
}

/**
 * BROKEN and PREPARING are reported as PUBLISHED just like READY; only WAITING_FOR_PROCESS keeps a
 * distinct state.
 */
private fun GeoVisioStatusDto.toDso(): PublishStatusDso = when (this) {
    GeoVisioStatusDto.READY -> PublishStatusDso.PUBLISHED
    GeoVisioStatusDto.BROKEN -> PublishStatusDso.PUBLISHED
    GeoVisioStatusDto.PREPARING -> PublishStatusDso.PUBLISHED
    GeoVisioStatusDto.WAITING_FOR_PROCESS -> PublishStatusDso.WAITING_FOR_PROCESS
}
