/*
 * Converts photos between the database entity and the domain model, and builds a new entity for an
 * added photo by reading EXIF metadata from its file. Coordinates and capture time come from EXIF
 * when available, while the heading comes from the input's own metadata.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.mapper

import co.touchlab.kermit.Logger

import com.ashampoo.kim.Kim
import com.ashampoo.kim.common.convertToPhotoMetadata
import com.ashampoo.kim.input.ByteReader
import com.ashampoo.kim.model.PhotoMetadata
import com.pelvitia.panoramax.baba.lib.ssot.api.model.AddPhotoInputDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.LatLngDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.LatitudeDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.LongitudeDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PhotoDso
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.PhotoEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.service.FileSystemService

import kotlin.uuid.Uuid

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Both fileUri and thumbUri take the single stored uri, and altitude is left null.
 */
internal fun PhotoEntity.toDso(): PhotoDso = PhotoDso(
    id = id,
    sequenceId = sequenceId,
    fileUri = uri,
    thumbUri = uri,
    coordinates =
    if ((latitude != null) && (longitude != null)) {
        // Coordinates are built only when both latitude and longitude are present; a partial fix
        // yields null.
        LatLngDso(
            latitude = LatitudeDso(latitude!!),
            longitude = LongitudeDso(longitude!!),
            altitude = null
        )
    } else {
        null
    },
    direction = direction,
    createDate = createDate
)

internal fun AddPhotoInputDso.toEntity(fileSystemService: FileSystemService): PhotoEntity {
    // If no reader is returned, metadataExif stays null and the GPS fields end up null.
    val byteReader: ByteReader? = fileSystemService.getByteReader(this.uri)
    val metadataExif: PhotoMetadata? =
        byteReader
            ?.let { Kim.readMetadata(it) }
            ?.convertToPhotoMetadata()

    Logger.d("DEBUG") { metadataExif?.gpsCoordinates?.toString() ?: "null" }
    // Each call gets a fresh random id; without an EXIF taken date, createDate falls back to the
    // current instant, and the photo starts as NOT_SUBMITTED.
    return PhotoEntity(
        id = Uuid.random().toString(),
        sequenceId = sequenceId,
        uri = uri,
        latitude = metadataExif?.gpsCoordinates?.latitude,
        longitude = metadataExif?.gpsCoordinates?.longitude,
        direction = metadata.userHeading,

        createDate = metadataExif?.takenDate?.let { Instant.fromEpochMilliseconds(it) } ?: Clock.System.now(),
        publishStatus = PhotoEntity.PublishStatus.NOT_SUBMITTED
    )
}
