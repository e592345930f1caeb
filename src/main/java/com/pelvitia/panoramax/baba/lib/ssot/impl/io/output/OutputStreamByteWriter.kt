/*
 * Adapts a java.io OutputStream to kim's ByteWriter by forwarding every call straight to the
 * wrapped stream.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.io.output

import com.ashampoo.kim.output.ByteWriter

import java.io.IOException
import java.io.OutputStream

class OutputStreamByteWriter(private val outputStream: OutputStream) : ByteWriter {
    override fun write(byte: Byte) {
        // OutputStream keeps only the low 8 bits, so sign-extended negative bytes are written
        // unchanged.
        outputStream.write(byte.toInt())
    }

    override fun write(byteArray: ByteArray) {
        outputStream.write(byteArray)
    }

    @Throws(IOException::class)
    override fun flush() {
        outputStream.flush()
    }

    override fun close() {
        outputStream.close()
    }
}
