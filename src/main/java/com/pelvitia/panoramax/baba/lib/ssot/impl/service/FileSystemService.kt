package com.pelvitia.panoramax.baba.lib.ssot.impl.service

/**
 * JPEG quality on a 0–100 scale, where higher keeps more detail.
 */
internal const val COMPRESS_JPG = 90

/**
 * Files of the photos (content or file uris) and of the sequences' thumbnails.
 */
internal interface FileSystemService {
    fun getFileDir(): String

    fun exists(uri: String): Boolean

    fun delete(uri: String)

    fun getByteWriter(uri: String): com.ashampoo.kim.output.OutputStreamByteWriter

    fun getByteReader(uri: String): com.pelvitia.panoramax.baba.lib.ssot.impl.io.input.InputStreamByteReader?

    /**
     * Writes a small JPEG of the photo at uri as the sequence's thumbnail.
     */
    fun createThumbnail(sequenceId: String, uri: String)

    fun deleteThumbnail(sequenceId: String)

    /**
     * The root of a removable SD card, or null when there is none.
     */
    fun getExternalSdCardPath(): String?

    /**
     * A new not-submitted photo row for the file at uri, with the location and date of its EXIF.
     */
    fun uriToPhotoEntity(uri: String, sequenceId: String): com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.PhotoEntity
}
