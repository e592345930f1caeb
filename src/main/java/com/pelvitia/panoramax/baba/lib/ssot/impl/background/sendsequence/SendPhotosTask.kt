/*
 * Uploads the photos of a locally stored sequence to an existing upload set on a remote collection
 * service, and records publish status in the local database. run loads the sequence with its
 * photos, marks it SENDING and hands the photos to uploadPhotos. uploadPhotos walks them in
 * createDate order and skips those already PUBLISHED. uploadPhoto reads each file through
 * readPhotoBytes, sends it, and marks the photo PUBLISHED or FAILURE. Any failure resets the
 * sequence to WAITING and reaches the caller as SendPhotosException.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.background.sendsequence

import android.net.Uri
import android.os.Build
import co.touchlab.kermit.Logger
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisoUploadSetPhotoInputDto
import com.pelvitia.panoramax.baba.lib.remote.api.webservice.UserInstanceGeoVisioCollectionWebService
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.PhotoDao_Impl
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.SequenceDao_Impl
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.PhotoEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdatePhotoPublishStatusEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdateSequencePublishStatusEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.error.SendPhotosException
import com.pelvitia.panoramax.baba.lib.ssot.impl.service.FileSystemService
import com.pelvitia.panoramax.baba.lib.ssot.impl.service.FileSystemServiceImpl
import com.pelvitia.panoramax.baba.lib.ssot.impl.error.CannotUploadAllPhotosException
import io.ktor.http.URLDecodeException
import java.io.File

@Suppress("TooManyFunctions")
internal class SendPhotosTask(
    private val userInstanceGeoVisioCollectionWebService: UserInstanceGeoVisioCollectionWebService,
    private val photoDao: PhotoDao_Impl,
    private val sequenceDao: SequenceDao_Impl,
    private val fileSystemService: FileSystemService,
) {

    private val tag = SendPhotosTask::class.simpleName.toString()

    suspend fun run(
        sequenceId: String,
        onPhotoCountChange: (current: Int, total: Int, sequenceName: String) -> Unit,
        onError: (sequenceName: String) -> Unit,
    ): Result<Unit> {
        // An unknown sequence id fails at once, without calling onError or changing any status.
        val sequence = sequenceDao.getSequenceWithPhotos(sequenceId)
            ?: return Result.failure(SendPhotosException)

        // Any exception in the block, including database errors, ends as SendPhotosException, and
        // the original cause is only logged. A null uploadSetId skips the block entirely, so run
        // returns success with nothing sent.
        return runCatching {
            sequence.sequence.uploadSetId?.let { uploadSetId ->
                sequenceDao.updateSequencePublishStatus(
                    UpdateSequencePublishStatusEntity(sequenceId, SequenceEntity.PublishStatus.SENDING)
                )
                Logger.i(tag = tag) { "Uploading only photos for sequence: ${sequence.sequence.name}!" }
                val photos = sequence.photos
                // The first total counts every photo, but later totals count only non-published
                // photos in the snapshot loaded above. With 10 photos, 3 of them already
                // published, progress goes (0,10), then (1,7), then (2,7), and so on.
                onPhotoCountChange(0, photos.size, sequence.sequence.name)
                // getOrThrow turns a failed Result into an exception, so the onFailure branch
                // below runs.
                uploadPhotos(
                    photos = photos,
                    uploadSetId = uploadSetId,
                    onIncrementPhotoCountPublished = { current ->
                        onPhotoCountChange(
                            current,
                            photos.filter { photo ->
                                photo.publishStatus != PhotoEntity.PublishStatus.PUBLISHED
                            }.size,
                            sequence.sequence.name
                        )
                    }
                ).getOrThrow()
            }
        }.onSuccess {
            Logger.i(tag = tag) { "Successfully sent sequence's photos" }
        }.onFailure {
            Logger.e(throwable = it, tag = tag) { "Failed to send sequence's photos" }
            onError(sequence.sequence.name)
            // Resetting to WAITING lets the sequence be sent again later, and photos already
            // published are then skipped.
            sequenceDao.updateSequencePublishStatus(
                UpdateSequencePublishStatusEntity(sequenceId, SequenceEntity.PublishStatus.WAITING)
            )
        }.fold(
            onSuccess = { Result.success(Unit) },
            onFailure = { Result.failure(SendPhotosException) },
        )
    }

    private suspend fun updatePhotoPublishStatus(
        photoId: String,
        publishStatus: PhotoEntity.PublishStatus
    ) {
        photoDao.updatePhotoPublishStatus(UpdatePhotoPublishStatusEntity(photoId, publishStatus))
    }

    private suspend fun uploadPhoto(
        uploadSetId: String,
        position: Int,
        photo: PhotoEntity
    ): Result<Unit> {
        // A photo whose file no longer exists is deleted from the database and counted as a
        // success, so it still advances the progress count.
        if (!fileSystemService.exists(photo.uri)) {
            photoDao.deletePhotos(listOf(photo.id))
            return Result.success(Unit)
        }

        // If the bytes cannot be read, the photo fails without a FAILURE status being stored.
        val imageBytes = readPhotoBytes(photo.uri)
            ?: return Result.failure(URLDecodeException("Unable to read the photo ${photo.uri}"))

        // Positions sent to the server start at 1. The index comes from the full sorted list,
        // published photos included, so a retry keeps each photo's slot. With A, B, C and B
        // already published, a retry sends A at 1 and C at 3.
        return GeoVisoUploadSetPhotoInputDto(
            uploadSetId = uploadSetId,
            position = position + 1
        ).let { upload ->
            userInstanceGeoVisioCollectionWebService.uploadPhoto(imageBytes, upload)
        }.also {
            if (it.isSuccess) {
                Logger.i(tag = tag) { "Success photo  ${photo.uri}: ${position + 1}" }
                updatePhotoPublishStatus(
                    photoId = photo.id,
                    publishStatus = PhotoEntity.PublishStatus.PUBLISHED,
                )
            }
            if (it.isFailure) {
                Logger.i(tag = tag) { "Failure photo  ${photo.uri}: ${position + 1}" }
                updatePhotoPublishStatus(
                    photoId = photo.id,
                    publishStatus = PhotoEntity.PublishStatus.FAILURE,
                )
            }
        }
    }

    /**
     * Read a photo into bytes: through the content resolver from Android 10 on, otherwise from
     * the file path of the URI.
     */
    private fun readPhotoBytes(uri: String): ByteArray? {
        val parsed = Uri.parse(uri)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The cast requires the concrete implementation. Any other type throws
            // ClassCastException, which run then reports as a failure.
            val fileSystemServiceImpl = fileSystemService as FileSystemServiceImpl
            fileSystemServiceImpl.context.contentResolver
                .openInputStream(parsed)
                ?.use { it.readBytes() }
        } else {
            // Before Android 10, the URI path is read as a plain file, and a URI without a path
            // yields null.
            parsed.path?.let { File(it).readBytes() }
        }
    }

    private suspend fun uploadPhotos(
        photos: List<PhotoEntity>,
        uploadSetId: String,
        onIncrementPhotoCountPublished: (Int) -> Unit,
    ): Result<Unit> {
        var successCount = 0
        // mapIndexed is eager, so every unpublished photo is attempted even after an earlier one
        // fails. Only the first failure's exception is wrapped and returned.
        photos.sortedBy { photo -> photo.createDate }
            .mapIndexed { position, photoEntity ->
                if (photoEntity.publishStatus != PhotoEntity.PublishStatus.PUBLISHED) {
                    uploadPhoto(
                        uploadSetId = uploadSetId,
                        position = position,
                        photo = photoEntity,
                    ).also { result ->
                        if (result.isSuccess) {
                            // successCount counts only the uploads of this call, and it is passed
                            // as the current progress value.
                            successCount++
                            onIncrementPhotoCountPublished(successCount)
                        }
                    }
                } else {
                    Result.success(Unit)
                }
            }
            .firstOrNull { it.isFailure }?.exceptionOrNull()
            ?.let { return Result.failure(CannotUploadAllPhotosException(it)) }
        // Reached only when no photo result was a failure.
        return Result.success(Unit)
    }
}
