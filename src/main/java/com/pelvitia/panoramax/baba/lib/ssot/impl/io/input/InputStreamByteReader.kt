/*
 * Adapts a java.io.InputStream to Kim's ByteReader, passing through the caller's contentLength
 * unchanged. Bulk reads collect the stream in chunks of at most Kotlin's DEFAULT_BUFFER_SIZE and
 * join them into one array, so a stream that ends early yields fewer bytes than requested rather
 * than an error.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.io.input

import com.ashampoo.kim.input.ByteReader

import java.io.InputStream

import kotlin.math.min

// Largest array size that can be allocated safely
private const val MAX_BUFFER_SIZE = Int.MAX_VALUE - 8

class InputStreamByteReader(private val inputStream: InputStream, override val contentLength: Long) : ByteReader {
    override fun close() {
        inputStream.close()
    }

    override fun readByte(): Byte? {
        val byte = inputStream.read()
        return if (byte != -1) byte.toByte() else null
    }

    /**
     * Yields an empty array when length is 0 or the stream is already exhausted.
     */
    override fun readBytes(length: Int): ByteArray {
        require(length >= 0)

        var restBytesToRead = length
        var totalBytesRead = 0
        var bytesRead = 0
        var firstBuffer: ByteArray? = null
        var buffers: MutableList<ByteArray>? = null
        do {
            // Limited buffer size to prevent OOM failing fast in case of wrong input.
            val bufferSize = min(restBytesToRead, DEFAULT_BUFFER_SIZE)
            var buffer = ByteArray(bufferSize)
            var offset = 0
            while (true) {
                // A full buffer requests zero bytes, so read returns 0 and ends this loop; -1 also
                // ends the outer one.
                bytesRead = inputStream.read(buffer, offset, min(bufferSize - offset, restBytesToRead))
                if (bytesRead <= 0) {
                    break
                }
                offset += bytesRead
                restBytesToRead -= bytesRead
            }

            if (offset > 0) {
                // Limit is max size of a Java array
                if (MAX_BUFFER_SIZE - totalBytesRead < offset) {
                    // Checked before adding so the Int total cannot overflow.
                    throw OutOfMemoryError("Required array size too large")
                }
                if (offset < bufferSize) {
                    // Trims a chunk cut short by end of stream, so the join copies only real
                    // bytes.
                    buffer = buffer.copyOf(offset)
                }
                totalBytesRead += offset
                if (firstBuffer == null) {
                    firstBuffer = buffer
                } else {
                    if (buffers == null) {
                        // The list is created only when a second chunk arrives.
                        buffers = mutableListOf(firstBuffer)
                    }
                    buffers.add(buffer)
                }
            }
        } while (bytesRead >= 0 && restBytesToRead > 0)

        // A single chunk is returned as is; a length of 20000 instead reads 8192, 8192 and 3616
        // bytes, joined below.
        val parts = buffers ?: return firstBuffer ?: ByteArray(0)

        // Join all read chunks into a single array
        val result = ByteArray(totalBytesRead)
        var position = 0
        var remaining = totalBytesRead
        for (part in parts) {
            val count = min(part.size, remaining)
            part.copyInto(result, position, 0, count)
            position += count
            remaining -= count
        }
        return result
    }
}
