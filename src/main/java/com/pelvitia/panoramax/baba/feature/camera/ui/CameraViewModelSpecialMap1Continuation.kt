// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelvitia.panoramax.baba.feature.camera.ui

import androidx.compose.material3.`ThumbNode$onAttach$1$1`

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * State of one suspended collector.emit call: label keeps the resume point, result the value it
 * resumed with.
 */
class CameraViewModelSpecialMap1Continuation(
    val collector: `ThumbNode$onAttach$1$1`,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0
    @JvmField
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Flags the continuation as resumed and re-enters emit.
        this.result = result.value
        // Only the top bit changes, so label 2 becomes 0x80000002.
        this.label = this.label or Int.MIN_VALUE
        return this.collector.emit(null, this)
    }
}
