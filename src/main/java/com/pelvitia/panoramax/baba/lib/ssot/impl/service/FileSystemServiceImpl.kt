/*
 * Gives the rest of the library file access to photos named by URI strings, choosing on each call
 * between the ContentResolver and plain java.io.File by API level and URI scheme. The byte reader
 * and writer wrap the opened streams for the Kim metadata library, and uriToPhotoEntity uses the
 * reader to turn a photo's EXIF data into a new PhotoEntity. Each sequence has one thumbnail file
 * under the app files directory, and createThumbnail and deleteThumbnail both locate it through
 * getThumbnailFile. The scheme tests differ between methods: only openInputStream treats a URI
 * without a scheme as a file path.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.service

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import androidx.core.net.toUri
import com.ashampoo.kim.android.sizeProjection
import com.ashampoo.kim.common.ImageWriteException
import com.ashampoo.kim.output.OutputStreamByteWriter
import com.pelvitia.panoramax.baba.lib.ssot.impl.io.input.InputStreamByteReader
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.content.ContextCompat
import com.ashampoo.kim.Kim
import com.ashampoo.kim.common.convertToPhotoMetadata
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.PhotoEntity
import java.io.File
import java.io.InputStream
import kotlin.time.Clock
import kotlin.time.Instant
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import java.io.FileOutputStream
import java.io.OutputStream

internal class FileSystemServiceImpl(
    val context: Context
) : FileSystemService {

    override fun getFileDir(): String {
        return context.filesDir.path
    }

    override fun exists(uri: String): Boolean {
        val parsedUri = uri.toUri()
        // On API 29 and above a non-file URI goes through the ContentResolver. Otherwise, its path
        // is used as a file path. Existence here means the query returned a cursor with at least one
        // row. A null cursor counts as missing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && parsedUri.scheme != "file") {
            context.contentResolver.query(parsedUri, null, null, null, null)?.use { cursor ->
                cursor.moveToFirst()
            } ?: false
        } else {
            val path = parsedUri.path
            path != null && File(path).exists()
        }
    }

    override fun delete(uri: String) {
        val parsedUri = uri.toUri()
        // The content branch is taken for any scheme other than "file", including none, and
        // runCatching swallows any exception the provider throws, so a failed delete is silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && parsedUri.scheme != "file") {
            runCatching {
                context.contentResolver.delete(parsedUri, null, null)
            }
        } else {
            val path = parsedUri.path
            val file = path?.let { File(it) }
            // File.delete returns false rather than throwing when the file is missing, and the
            // result is ignored.
            file?.delete()
        }
    }

    override fun getByteWriter(uri: String): OutputStreamByteWriter {
        val contentResolver = context.contentResolver
        val parsedUri: Uri = uri.toUri()
        // On API 29 and above every URI, file ones included, goes through openOutputStream. Below
        // that, the file must already exist, and FileOutputStream truncates it before writing. The
        // caller owns the returned writer and must close it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val outputStream: OutputStream = contentResolver.openOutputStream(parsedUri)
                ?: throw ImageWriteException("Unable to open ouput stream for URI $parsedUri")

            return OutputStreamByteWriter(outputStream)
        } else {
            val path = parsedUri.path
                ?: throw ImageWriteException("Unable to find path for URI $parsedUri")
            val file = File(path)
            if (!file.exists()) {
                throw ImageWriteException("File does not exist: $file")
            }
            return OutputStreamByteWriter(FileOutputStream(file))
        }
    }

    override fun getByteReader(uri: String): InputStreamByteReader? {
        val parsedUri: Uri = uri.toUri()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && parsedUri.scheme != "file") {
            // The size column is read first because InputStreamByteReader is built with the
            // content length as well as the stream.
            val contentSize = context.contentResolver.query(
                parsedUri,
                sizeProjection,
                null,
                null,
                null
            )?.use {

                // This return leaves getByteReader itself with null, since use is inline; use
                // still closes the cursor.
                if (!it.moveToFirst()) {
                    return null
                }

                // Throws if the provider's cursor has no size column.
                val columnIndex = it.getColumnIndexOrThrow(OpenableColumns.SIZE)

                it.getLong(columnIndex)
            } ?: return null
            val inputStream = context.contentResolver.openInputStream(parsedUri) ?: return null
            return InputStreamByteReader(inputStream, contentSize)
        } else {
            // Below API 29, or for a file URI, there is no existence check, so opening a missing file throws instead
            // of returning null.
            val file = File(parsedUri.path ?: return null)
            return InputStreamByteReader(file.inputStream(), file.length())
        }
    }

    override fun createThumbnail(sequenceId: String, uri: String) {
        // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
        // allocated. If the stream cannot be opened the bounds stay unset, sampleSize stays 1, and
        // the second open below throws.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        // Decodes at the largest power of two that keeps the short side at least THUMB_SIZE.
        var sampleSize = 1
        // For a 4000x3000 photo the short side is 3000: 1500, 750 and 375 are all at least 256, so
        // sampleSize goes to 2, 4, then 8. Since 187 is below 256 the loop stops, and the image
        // decodes at 500x375. Photos already under 256 pixels are decoded at full size.
        while (minOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= THUMB_SIZE) {
            sampleSize *= 2
        }
        // A second stream is opened because the bounds pass has consumed the first. A stream that
        // cannot be opened, or a null decode, throws ImageWriteException.
        val bitmap: Bitmap = openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sampleSize })
        } ?: throw ImageWriteException("Unable to decode the photo $uri")
        val thumbnail = getThumbnailFile(sequenceId)
        // Creates sequences/thumb on first use; an existing thumbnail for the same sequence is
        // overwritten.
        thumbnail.parentFile?.mkdirs()
        FileOutputStream(thumbnail).use { bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_JPG, it) }
        // Frees the pixel memory right after writing, so the bitmap must not be used past this
        // line.
        bitmap.recycle()
    }

    override fun deleteThumbnail(sequenceId: String) {
        // A missing thumbnail is not an error; the boolean result is ignored.
        getThumbnailFile(sequenceId).delete()
    }

    override fun getExternalSdCardPath(): String? =
        // The first entry is the primary storage; a removable card, when mounted, comes after it.
        ContextCompat.getExternalFilesDirs(context, null)
            .drop(1)
            .firstOrNull { it != null && android.os.Environment.isExternalStorageRemovable(it) }
            ?.path

    @OptIn(ExperimentalUuidApi::class)
    override fun uriToPhotoEntity(uri: String, sequenceId: String): PhotoEntity {
        // The reader is null when the content query finds no row or a stream cannot be opened. The
        // entity is then still built, with null coordinates and the current time as its date.
        val byteReader = getByteReader(uri)
        val photoMetadata = try {
            byteReader?.let { Kim.readMetadata(it) }?.convertToPhotoMetadata()
        } finally {
            byteReader?.close()
        }
        // Each call draws a new random id, so two calls for the same URI give two distinct
        // entities. Direction is always 0 here, and takenDate is read as epoch milliseconds.
        return PhotoEntity(
            id = Uuid.random().toString(),
            sequenceId = sequenceId,
            uri = uri,
            latitude = photoMetadata?.gpsCoordinates?.latitude,
            longitude = photoMetadata?.gpsCoordinates?.longitude,
            direction = 0f,
            createDate = photoMetadata?.takenDate?.let { Instant.fromEpochMilliseconds(it) } ?: Clock.System.now(),
            publishStatus = PhotoEntity.PublishStatus.NOT_SUBMITTED,
        )
    }

    /**
     * Where the thumbnail of a sequence is kept.
     */
    fun getThumbnailFile(sequenceId: String): File = File("${getFileDir()}/sequences/thumb/$sequenceId.jpg")

    /**
     * A URI with no scheme or a "file" scheme yields null when the file is missing. Any other
     * scheme goes to the ContentResolver, which can throw instead of returning null.
     */
    private fun openInputStream(uri: String): InputStream? {
        val parsedUri: Uri = uri.toUri()
        return if (parsedUri.scheme == null || parsedUri.scheme == "file") {
            parsedUri.path?.let { File(it) }?.takeIf { it.exists() }?.inputStream()
        } else {
            context.contentResolver.openInputStream(parsedUri)
        }
    }

    private companion object {
        /**
         * The smallest short side, in pixels, that downsampling in createThumbnail may reach.
         */
        const val THUMB_SIZE = 256
    }
}
