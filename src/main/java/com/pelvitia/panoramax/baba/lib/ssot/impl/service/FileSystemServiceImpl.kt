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
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

internal class FileSystemServiceImpl(
    private val context: Context
) : FileSystemService {

    override fun getFileDir(): String {
        return context.filesDir.path
    }

    override fun exists(uri: String): Boolean {
        val parseUri = uri.toUri()
        // On API 29 and above the URI goes through the ContentResolver. Below that, its path is
        // used as a file path. Existence here means the query returned a cursor with at least one
        // row. A null cursor counts as missing.
        return if (Build.VERSION.SDK_INT >= 29) {
            context.contentResolver.query(parseUri, null, null, null, null)?.use { cursor ->
                cursor.moveToFirst()
            } ?: false
        } else {
            val path = parseUri.path
            path != null && File(path).exists()
        }
    }

    override fun delete(uri: String) {
        val parseUri = uri.toUri()
        if (Build.VERSION.SDK_INT >= 29) {
            // Any exception from the provider is swallowed, and the deleted-row count is ignored,
            // so callers get no failure signal.
            runCatching {
                context.contentResolver.delete(parseUri, null, null)
            }
        } else {
            val path = parseUri.path
            val file = path?.let { File(it) }
            file?.delete()
        }
    }

    override fun getByteWriter(uri: String): OutputStreamByteWriter {
        val contentResolver = context.contentResolver
        val parsedUri: Uri = uri.toUri()
        if (Build.VERSION.SDK_INT >= 29) {
            val outputStream: OutputStream = contentResolver.openOutputStream(parsedUri)
                ?: throw ImageWriteException("Unable to open ouput stream for URI $parsedUri")

            return OutputStreamByteWriter(outputStream)
        } else {
            val path = parsedUri.path
                ?: throw ImageWriteException("Unable to find path for URI $parsedUri")
            val file = File(path)
            // Below API 29 the target must already exist. FileOutputStream would create it, but
            // this check refuses that and throws instead.
            if (!file.exists()) {
                throw ImageWriteException("File does not exist: $file")
            }
            return OutputStreamByteWriter(FileOutputStream(file))
        }
    }

    override fun getByteReader(uri: String): InputStreamByteReader? {
        val parsedUri: Uri = uri.toUri()
        if (Build.VERSION.SDK_INT >= 29) {
            // The size comes from OpenableColumns.SIZE. A null cursor or an empty result yields
            // null rather than an exception.
            val contentSize = context.contentResolver.query(
                parsedUri,
                sizeProjection,
                null,
                null,
                null
            )?.use {

                if (!it.moveToFirst()) {
                    return null
                }

                // Throws if the provider exposes no SIZE column. That exception is not caught
                // here.
                val columnIndex = it.getColumnIndexOrThrow(OpenableColumns.SIZE)

                it.getLong(columnIndex)
            } ?: return null
            val inputStream = context.contentResolver.openInputStream(parsedUri) ?: return null
            return InputStreamByteReader(inputStream, contentSize)
        } else {
            // Below API 29 there is no existence check, so opening a missing file throws instead
            // of returning null.
            val file = File(parsedUri.path ?: return null)
            return InputStreamByteReader(file.inputStream(), file.length())
        }
    }
}
