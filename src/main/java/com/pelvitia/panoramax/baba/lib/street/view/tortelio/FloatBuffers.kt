/*
 * Each float needs Float.SIZE_BYTES bytes, so the buffer fits the array exactly, and position(0)
 * undoes the advance made by put.
 */
package com.pelvitia.panoramax.baba.lib.street.view.tortelio

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Copies the floats into a direct buffer in native order, positioned at 0, as GL reads it.
 */
fun FloatArray.makeFloatBuffer(): FloatBuffer =
    ByteBuffer.allocateDirect(size * Float.SIZE_BYTES)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer()
        .apply {
            put(this@makeFloatBuffer)
            position(0)
        }
