/*
 * Deletes the stored file of every photo in one sequence, then sends a media-scanner broadcast.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.api

import android.content.Intent
import com.pelvitia.panoramax.baba.lib.ssot.impl.service.FileSystemServiceImpl

internal class SequenceApiImplDeleteFilePhotos(
    private val impl: SequenceApiImpl,
    private val sequenceId: String,
) {
    /**
     * Any exception from a lookup, cast or delete ends the loop and comes back as a failed Result,
     * while files already deleted stay deleted.
     */
    suspend operator fun invoke(): Result<Unit> = runCatching {
        // Each photo is re-fetched by id, and one whose lookup returns null is skipped.
        impl.photoDao.getPhotos(sequenceId).forEach { photo ->
            impl.photoDao.getPhoto(photo.id)?.let { entity ->
                (impl.fileSystemService as FileSystemServiceImpl).delete(entity.uri)
            }
        }
        // Let the media scanner pick up the removed files
        val fileSystemService = impl.fileSystemService as FileSystemServiceImpl
        fileSystemService.context.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE"))
    }
}
