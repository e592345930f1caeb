/*
 * Continuation for a suspending emit. When resumed, it records the result and calls the
 * collector's emit again with itself, so emit can pick up its saved progress from label and
 * result.
 */
package com.pelvitia.panoramax.baba.core.ui;

import androidx.paging.CachedPagingDataKt$cachedIn$$inlined$map$1$2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation used to resume the suspending emit of the mapped paging flow collector.
 */
public final class SpecialMapContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Kept so that each resume re-enters the same collector's emit.
     */
    public final CachedPagingDataKt$cachedIn$$inlined$map$1$2 collector;

    public SpecialMapContinuation(CachedPagingDataKt$cachedIn$$inlined$map$1$2 collector,
            Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
