package com.pelvitia.panoramax.baba.lib.ssot.impl.extension

import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.PhotoDao
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceWithPhotoEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.service.FileSystemService

/**
 * Clears photos that no longer exist in storage and invokes callback if no photos remain.
 * @param photoDao The dao to delete non-existing photos.
 * @param onSequencePhotosEmpty Callback invoked when all photos are removed. If null, no callback is executed.
 * @return SequenceWithPhotoEntity with remaining photos.
 */
internal suspend fun SequenceWithPhotoEntity.clearNoExistingPhotos(
    photoDao: PhotoDao,
    fileSystemService: FileSystemService,
    onSequencePhotosEmpty: (suspend () -> Unit)? = null, // Default to null if no callback is needed
): SequenceWithPhotoEntity {

    // Determine photos not existing in storage
    val deletedPhotos = photos.filter { !fileSystemService.exists(it.uri) }

    // Delete non-existing photos
    photoDao.deletePhotos(deletedPhotos.map { it.id })

    // Retrieve remaining photos
    val stillExistingPhotosInSequence = photos.minus(deletedPhotos.toSet())

    // If no photos remain and the callback is provided, invoke it
    if (stillExistingPhotosInSequence.isEmpty() && onSequencePhotosEmpty != null) {

        // This runs only after deletePhotos has already removed the missing rows. A sequence that
        // started with no photos also reaches this point, so the callback fires for it too. If the
        // callback throws, the deletions stay done.
        onSequencePhotosEmpty()
    }

    // Return sequence with remaining photos only
    return copy(photos = stillExistingPhotosInSequence)
}
