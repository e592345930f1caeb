/*
 * Decides where captured JPEGs are written. On API 29 and later it supplies MediaStore insert
 * values that put the image under DCIM/Baba. Below that it creates an empty file in an
 * app-specific DCIM directory. Both paths lean toward a volume other than the primary one.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.system

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi

import java.io.File
import java.util.UUID

private const val FOLDER_ANDROID = "Android"
private const val STORAGE_EMULATED = "emulated"
private const val JPEG_MIME_TYPE = "image/jpeg"
private const val RELATIVE_PATH = "Baba"

// Prefers a non-emulated (removable) storage when several are available.
@Suppress("DEPRECATION")
private val Context.externalStorageOld: File
    get() {
        val paths = getExternalFilesDirs(Environment.DIRECTORY_DCIM)
        if (paths.size == 1) return paths[0]

        // Matching is a plain substring test on the whole path, so any path containing "emulated"
        // is skipped; when every path contains it, the first entry is used.
        return paths.firstOrNull { path -> STORAGE_EMULATED !in path.path } ?: paths[0]
    }

// First volume other than the primary one, falling back to the primary volume.
@get:RequiresApi(Build.VERSION_CODES.Q)
val Context.externalStorage: String
    get() = MediaStore.getExternalVolumeNames(this)
        .filter { it != MediaStore.VOLUME_EXTERNAL_PRIMARY }.firstOrNull()
        ?: MediaStore.VOLUME_EXTERNAL_PRIMARY

object FileDataSource {
    /**
     * Each read builds a fresh ContentValues whose relative path, DCIM/Baba, and JPEG mime type
     * MediaStore applies to the inserted image row.
     */
    val contentValues: ContentValues
        @RequiresApi(Build.VERSION_CODES.Q)
        get() = ContentValues().apply {
            put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                "${Environment.DIRECTORY_DCIM}/$RELATIVE_PATH",
            )
            put(MediaStore.MediaColumns.MIME_TYPE, JPEG_MIME_TYPE)
        }

    @Suppress("DEPRECATION")
    fun getFile(
        context: Context,
        extension: String,
    ): File {
        context.externalStorageOld.mkdirs()
        // A random UUID gives each file a unique name, for example Baba/<uuid>.jpg inside the
        // chosen DCIM directory.
        val file = File(context.externalStorageOld, "$RELATIVE_PATH/${UUID.randomUUID()}.$extension")
        // A single mkdir is enough because only the Baba level can be missing; the base directory
        // was created just above.
        file.parentFile?.mkdir()
        // The empty file exists on disk before the camera writes into it, and the boolean result
        // of createNewFile is ignored.
        return file.also { it.createNewFile() }
    }
}
