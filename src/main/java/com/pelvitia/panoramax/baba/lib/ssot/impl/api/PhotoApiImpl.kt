/*
 * Reads a photo with its neighbors, preferring the local database and falling back to a remote
 * collection service, and edits a photo's direction, location or existence. Direction and location
 * edits first rewrite the image file at the photo's stored uri, when there is one, and then update
 * the database row, so a failed file write leaves the row unchanged. Each public method returns a
 * Result, so thrown errors become failures instead of propagating. The private helper rewrites GPS
 * coordinates by buffering the whole updated image in memory before reopening the same uri for
 * writing.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.api

import com.ashampoo.kim.Kim
import com.ashampoo.kim.common.ImageWriteException
import com.ashampoo.kim.model.GpsCoordinates
import com.ashampoo.kim.model.MetadataUpdate
import com.ashampoo.kim.output.ByteArrayByteWriter
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioFeatureDto
import com.pelvitia.panoramax.baba.lib.remote.api.webservice.MetaCatalogGeoVisioCollectionWebService
import com.pelvitia.panoramax.baba.lib.remote.api.webservice.UserInstanceGeoVisioCollectionWebService
import com.pelvitia.panoramax.baba.lib.ssot.api.api.PhotoApi
import com.pelvitia.panoramax.baba.lib.ssot.api.model.LatLngDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PhotoWithNeighborsDso
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.PhotoDao_Impl
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.SequenceDao_Impl
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.PhotoId
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.PhotoEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.PhotoWithNeighborsEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdatePhotoDirectionEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdatePhotoLocationEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.io.input.InputStreamByteReader
import com.pelvitia.panoramax.baba.lib.ssot.impl.service.FileSystemService

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class PhotoApiImpl(
  private val photoDao: PhotoDao_Impl,
  private val sequenceDao: SequenceDao_Impl,
  private val userInstanceWebService: UserInstanceGeoVisioCollectionWebService,
  private val metaCatalogWebService: MetaCatalogGeoVisioCollectionWebService,
  private val fileSystemService: FileSystemService,
  private val dispatcher: CoroutineDispatcher,
) : PhotoApi {
  private val scope: CoroutineScope = CoroutineScope(dispatcher)

  override suspend fun getPhotoWithNeighbors(
    isUserOwner: Boolean,
    sequenceId: String,
    itemId: String
  ): Result<PhotoWithNeighborsDso> = kotlin.runCatching {
    // A database row is returned directly; the network is queried only when no row matches both
    // the sequence id and the item id.
    val photoFromDb: PhotoWithNeighborsEntity? =
      photoDao.getPhotoWithNeighbors(sequenceId, itemId)
    if (photoFromDb != null) {
      return@runCatching photoFromDb.toDso()
    } else {
      val photoDto: Result<GeoVisioFeatureDto> =
        if (isUserOwner) {
          userInstanceWebService.getCollectionItem(sequenceId, itemId)
        } else {
          metaCatalogWebService.getCollectionItem(sequenceId, itemId)
        }
      // getOrThrow turns a failed remote result into an exception, which runCatching turns back
      // into a failed Result.
      return@runCatching photoDto.map { it.toPhotoWithNeighborsDso(sequenceId) }.getOrThrow()
    }
  }

  override suspend fun updateDirection(
    photoId: String,
    direction: Float
  ): Result<Unit> = kotlin.runCatching {
    val photo: PhotoEntity? = photoDao.getPhoto(photoId)
    // With no stored photo or no uri the file is left untouched, but the database direction is
    // still written.
    photo?.uri?.let { uri ->
      addTag(
        byteReaderProvider = { fileSystemService.getByteReader(uri) },
        byteWriterProvider = { fileSystemService.getByteWriter(uri) },
        metadataUpdateProvider = { tiffOutputSet -> tiffOutputSet.addGpsImgDirection(direction) }
      )
    }
    photoDao.updatePhotoDirection(UpdatePhotoDirectionEntity(photoId, direction))
  }

  override suspend fun updateLocation(photoId: String, location: LatLngDso): Result<Unit> = kotlin.runCatching {
    val photo: PhotoEntity? = photoDao.getPhoto(photoId)
    // Same order as updateDirection: the file is written before the row, and a missing photo or
    // uri skips only the file step.
    photo?.uri?.let { uri ->
      updatePhotoGpsCoordinatesExif(uri, fileSystemService, location)
    }
    photoDao.updatePhotoLocation(UpdatePhotoLocationEntity(photoId, location.latitude, location.longitude))
  }

  override suspend fun deletePhotos(photoIds: List<PhotoId>): Result<Unit> =
    withContext(dispatcher) {
      kotlin.runCatching {
        photoDao.deletePhotos(photoIds)
      }
    }
}

private fun updatePhotoGpsCoordinatesExif(
  uri: String,
  fileSystemService: FileSystemService,
  location: LatLngDso
) {
  val gpsCoordinates = GpsCoordinates(location.latitude, location.longitude)

  val metadataUpdate = MetadataUpdate.GpsCoordinates(gpsCoordinates)

  // A null reader makes the helper return without error, so the caller goes on to update the
  // database.
  val byteReader: InputStreamByteReader = fileSystemService.getByteReader(uri) ?: return

  val bufferByteWriter = ByteArrayByteWriter()

  // ImageWriteException passes through unchanged, and any other failure from Kim is wrapped in
  // one, so callers see a single exception type.
  try {
    // Kim detects the format from the first bytes and writes the image with the new coordinates.
    Kim.update(byteReader, bufferByteWriter, metadataUpdate)
  } catch (ex: ImageWriteException) {
    throw ex
  } catch (ex: Throwable) {
    throw ImageWriteException("Failed to write image.", ex)
  }


  // The writer is opened only after the full new image is in the buffer, since reader and writer
  // address the same uri.
  val byteWriter = fileSystemService.getByteWriter(uri)

  try {
    val image: ByteArray = bufferByteWriter.toByteArray()
    byteWriter.write(image)
  } finally {
    // Closing in finally releases the writer even when the write throws.
    byteWriter.close()
  }
}
