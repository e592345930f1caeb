/*
 * Maps photos from the device database and from server GeoJSON features onto the app's two photo
 * models. Device photos always get is360 false and their one uri for both sizes. Server photos are
 * always PUBLISHED, take their neighbours from the first Next and Prev links and their author from
 * the first provider with an id. The server PhotoDso is built from the neighbour form, so both
 * agree on the fields they share.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.api

import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioFeatureDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioLinkDto
import com.pelvitia.panoramax.baba.lib.ssot.api.model.AuthorDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.LatLngDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PhotoDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PhotoWithNeighborsDso
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.PhotoEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.PhotoWithNeighborsEntity

/**
 * A photo stored on the device: its file serves as both image and thumbnail, it has no author,
 * and its location is set only when both coordinates are.
 */
internal fun PhotoWithNeighborsEntity.toDso(): PhotoWithNeighborsDso = PhotoWithNeighborsDso(
    id = photo.id,
    sequenceId = photo.sequenceId,
    nextId = nextPhotoId,
    previousId = previousPhotoId,
    uriHd = photo.uri,
    uriThumb = photo.uri,
    is360 = false,
    location = photo.latitude?.let { latitude -> photo.longitude?.let { longitude -> LatLngDso(latitude, longitude) } },
    direction = photo.direction,
    createDate = photo.createDate,
    publishStatus = when (photo.publishStatus) {
        // The when has no else, so a new entity status fails to compile until it is mapped here.
        PhotoEntity.PublishStatus.NOT_SUBMITTED -> PhotoDso.PublishStatusDso.NOT_SUBMITTED
        PhotoEntity.PublishStatus.PUBLISHED -> PhotoDso.PublishStatusDso.PUBLISHED
        PhotoEntity.PublishStatus.FAILURE -> PhotoDso.PublishStatusDso.FAILURE
    },
    author = null,
)

/**
 * A photo of the server: its neighbours are the ids of its next and prev links, a 360 field of
 * view makes it a sphere, and GeoJSON coordinates are [longitude, latitude].
 */
internal fun GeoVisioFeatureDto.toPhotoWithNeighborsDso(sequenceId: String): PhotoWithNeighborsDso =
    PhotoWithNeighborsDso(
        id = id,
        sequenceId = sequenceId,
        nextId = links?.filterIsInstance<GeoVisioLinkDto.Next>()?.firstOrNull()?.id,
        previousId = links?.filterIsInstance<GeoVisioLinkDto.Prev>()?.firstOrNull()?.id,
        uriHd = assets.hd.href,
        uriThumb = assets.thumb.href,
        is360 = properties.interiorOrientation.fieldOfView == 360,
        location = if (geometry.coordinates.size >= 2) {
            // Example: coordinates [2.35, 48.85] give latitude 48.85 and longitude 2.35; a third
            // value such as altitude is ignored.
            LatLngDso(geometry.coordinates[1], geometry.coordinates[0])
        } else {
            // Fewer than two coordinates leave the location null instead of failing.
            null
        },
        direction = properties.viewAzimuth,
        createDate = properties.created,
        publishStatus = PhotoDso.PublishStatusDso.PUBLISHED,
        author = providers.firstOrNull { it.id != null }?.let { AuthorDso(it.id!!, it.name) },
    )

/**
 * Of the status only a flag remains: isFailedUpload is true for FAILURE alone, so NOT_SUBMITTED
 * and PUBLISHED both give false.
 */
internal fun PhotoEntity.toPhotoDso(): PhotoDso = PhotoDso(
    id = id,
    sequenceId = sequenceId,
    uriHd = uri,
    uriThumb = uri,
    is360 = false,
    location = latitude?.let { latitude -> longitude?.let { longitude -> LatLngDso(latitude, longitude) } },
    direction = direction,
    createDate = createDate,
    isFailedUpload = publishStatus == PhotoEntity.PublishStatus.FAILURE,
)

internal fun GeoVisioFeatureDto.toPhotoDso(sequenceId: String): PhotoDso = toPhotoWithNeighborsDso(sequenceId).let {
    // The arguments are positional and must follow PhotoDso's parameter order; isFailedUpload is
    // always false for a server photo.
    PhotoDso(it.id, it.sequenceId, it.uriHd, it.uriThumb, it.is360, it.location, it.direction, it.createDate, false)
}
