/*
 * Edits JPEG EXIF through Kim: addTag runs the read, change and write steps, taking the change as
 * a lambda, such as one calling addGpsImgDirection.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.api

import com.ashampoo.kim.Kim
import com.ashampoo.kim.common.ImageWriteException
import com.ashampoo.kim.common.RationalNumber
import com.ashampoo.kim.format.jpeg.JpegRewriter
import com.ashampoo.kim.format.tiff.constant.GpsTag
import com.ashampoo.kim.format.tiff.write.TiffOutputSet
import com.ashampoo.kim.input.ByteArrayByteReader
import com.ashampoo.kim.input.ByteReader
import com.ashampoo.kim.output.ByteWriter

/**
 * Rewrites the EXIF of a JPEG without touching its image data: the existing tags are kept and
 * [metadataUpdateProvider] changes them. The whole file is read before the writer is opened.
 */
internal fun addTag(
    byteReaderProvider: () -> ByteReader?,
    byteWriterProvider: () -> ByteWriter,
    metadataUpdateProvider: (TiffOutputSet) -> Unit,
) {
    val reader = byteReaderProvider() ?: return
    val bytes = try {
        reader.readBytes(reader.contentLength.toInt())
    } finally {
        reader.close()
    }
    // Without readable EXIF, the edit starts from an empty output set.
    val outputSet = Kim.readMetadata(bytes)?.exif?.createOutputSet() ?: TiffOutputSet()
    metadataUpdateProvider(outputSet)
    // The writer is opened only after the update has run, so an update that throws never opens it.
    val writer = byteWriterProvider()
    try {
        // Rewriting reads from the bytes in memory, so the reader and the writer may target the
        // same file.
        JpegRewriter.updateExifMetadataLossless(ByteArrayByteReader(bytes), writer, outputSet)
    } catch (ex: ImageWriteException) {
        throw ex
    } catch (ex: Throwable) {
        // Any other failure is wrapped, so callers see only ImageWriteException.
        throw ImageWriteException("Failed to write image.", ex)
    } finally {
        writer.close()
    }
}

/**
 * Sets the direction the camera looked at, in degrees from true north.
 */
internal fun TiffOutputSet.addGpsImgDirection(direction: Float) {
    val gps = getOrCreateGPSDirectory()
    gps.removeField(GpsTag.GPS_TAG_GPS_IMG_DIRECTION_REF)
    gps.removeField(GpsTag.GPS_TAG_GPS_IMG_DIRECTION)
    gps.add(GpsTag.GPS_TAG_GPS_IMG_DIRECTION_REF, GpsTag.GPS_TAG_GPS_IMG_DIRECTION_REF_VALUE_TRUE_NORTH)
    // Example: -90 gives (-90 + 360) % 360 = 270, and 450 gives 90, so the stored angle lies in
    // [0, 360).
    gps.add(GpsTag.GPS_TAG_GPS_IMG_DIRECTION, RationalNumber.valueOf(((direction % 360f) + 360f) % 360f.toDouble()))
}
