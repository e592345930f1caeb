/*
 * Holds three suspend helpers that share no state. One turns a result's drawable into a bitmap,
 * runs it through each transformation in list order and wraps the output in a new result that
 * keeps the sampling flag, data source and disk cache key. The second deletes photos and rebuilds
 * a sequence thumbnail, and the third pumps a buffered source into a writer channel.
 */
package coil.intercept

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import androidx.appcompat.widget.TooltipPopup

import coil.intercept.EngineInterceptor.ExecuteResult
import coil.request.ImageRequest
import coil.request.Options
import coil.transform.Transformation
import coil.util.DrawableUtils
import coil.util._Utils

import com.pelvitia.panoramax.baba.lib.ssot.impl.api.PhotoApiImpl
import com.pelvitia.panoramax.baba.lib.ssot.impl.service.FileSystemServiceImpl

import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.write

import okio.BufferedSource

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

abstract class EngineInterceptorTransform3 {
    public final suspend fun transform(
        executeResult: ExecuteResult,
        options: Options,
        transformations: List<Transformation>,
        request: ImageRequest
    ): ExecuteResult {
        val drawable = executeResult.drawable
        // The decoded bitmap is reused only when its config suits transformations, with a null
        // config counted as ARGB_8888; anything else is redrawn at the requested size and scale.
        val input = if (drawable is BitmapDrawable && 
            (drawable.bitmap.config ?: Bitmap.Config.ARGB_8888) in _Utils.VALID_TRANSFORMATION_CONFIGS) {
            drawable.bitmap
        } else {
            DrawableUtils.convertToBitmap(
                drawable = drawable,
                config = options.config,
                size = options.size,
                scale = options.scale,
                allowInexactSize = options.allowInexactSize
            )
        }

        // Each transformation gets the previous output, so list order matters; an empty list
        // returns the input, and ensureActive throws if the coroutine was cancelled between steps.
        val output = transformations.fold(input) { acc, transformation ->
            transformation.transform(acc, options.size).also { coroutineContext.ensureActive() }
        }

        return ExecuteResult(
            drawable = BitmapDrawable(request.context.resources, output),
            isSampled = executeResult.isSampled,
            dataSource = executeResult.dataSource,
            diskCacheKey = executeResult.diskCacheKey
        )
    }

    protected final suspend fun deleteSequencePhotos(
        photoApi: PhotoApiImpl,
        photoIds: List<String>
    ): Result<Unit> = runCatching {
        if (photoIds.isEmpty()) return@runCatching
        
        // The sequence id is read first because the rows are gone after deletePhotos, and only the
        // first id's sequence gets a new thumbnail.
        val firstPhoto = photoApi.photoDao.getPhoto(photoIds.first())
        val deletedSequenceId = firstPhoto?.sequenceId

        photoIds.forEach { photoId ->
            photoApi.photoDao.getPhoto(photoId)?.let { photo ->
                photoApi.fileSystemService.delete(photo.uri)
            }
        }
        val fileSystemService = photoApi.fileSystemService as FileSystemServiceImpl
        fileSystemService.context.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE"))
        // Rows go after the files, so a throwing delete leaves them in place and runCatching
        // returns a failed Result.
        photoApi.photoDao.deletePhotos(photoIds)

        if (deletedSequenceId != null) {
            // The thumbnail comes from the first photo still in the sequence; with none left,
            // nothing is created.
            photoApi.sequenceDao.getSequenceWithPhoto(deletedSequenceId)?.let { sequence ->
                sequence.photos.firstOrNull()?.uri?.let { photoUri ->
                    DrawableUtils.createThumbnail(
                        photoApi.fileSystemService,
                        deletedSequenceId,
                        photoUri
                    )
                }
            }
        }
    }

    public final suspend fun WriterScope.writeLoop(
        src: BufferedSource,
        ctx: CoroutineContext,
        writeScope: TooltipPopup?
    ) {
        var amountWritten = 0
        src.use {
            while (src.isOpen && ctx.isActive && amountWritten >= 0) {
                channel.write { buffer, start, end ->
                    // A negative count marks the end of the source and stops the loop
                    amountWritten = src.read(buffer, start, end - start)
                    maxOf(amountWritten, 0)
                }
                // Flushing each chunk lets the reader see the bytes at once.
                channel.flush()
            }
        }
    }

}
