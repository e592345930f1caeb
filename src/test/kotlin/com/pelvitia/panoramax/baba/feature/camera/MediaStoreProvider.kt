/*
 * Serves MediaStore URIs from temp files. insert appends a numeric id to the URI and creates an
 * empty file for it. openFile opens that file in the mode requested. query reports only the file's
 * size, and delete removes both the entry and the file. Any URI that was never inserted has no
 * file.
 */
package com.pelvitia.panoramax.baba.feature.camera

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException

/** The device's media store for the tests: each row the app inserts is a file it can write and read back. */
class MediaStoreProvider : ContentProvider() {
    private val files = mutableMapOf<Uri, File>()

    override fun onCreate() = true

    /**
     * The id is the map's size plus one: the first insert returns id 1, the second id 2.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, files.size + 1L).also { files[it] = File.createTempFile("media", ".jpg") }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor? =
        files[uri]?.let { MatrixCursor(arrayOf(OpenableColumns.SIZE)).apply { addRow(arrayOf(it.length())) } }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files[uri] ?: throw FileNotFoundException(uri.toString()), ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri) = "image/jpeg"

    /**
     * Rows are never updated; 0 rows are reported.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = if (files.remove(uri)?.delete() == true) 1 else 0
}
