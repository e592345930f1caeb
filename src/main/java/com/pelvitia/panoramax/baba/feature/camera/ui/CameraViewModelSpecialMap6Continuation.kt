// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelvitia.panoramax.baba.feature.camera.ui

import androidx.paging.`CachedPagingDataKt$cachedIn$$inlined$map$1$2`

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * State of one suspended collector.emit call: label holds the resume point, result the value
 * delivered on resume.
 */
class CameraViewModelSpecialMap6Continuation(
    val collector: `CachedPagingDataKt$cachedIn$$inlined$map$1$2`,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0
    @JvmField
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Flags the continuation as resumed and re-enters emit.
        this.result = result.value
        // Only the sign bit is set, so label 2 becomes 0x80000002.
        this.label = this.label or Int.MIN_VALUE
        return this.collector.emit(null, this)
    }
}
