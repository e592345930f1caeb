/*
 * A continuation that lets a suspended emit on SettingsViewModel$special$$inlined$map$3$2 pick up
 * where it stopped. When resumed, it hands itself back to that emit.
 */
package com.pelvitia.panoramax.baba.lib.login.impl.api;

import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsViewModel$special$$inlined$map$3$2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Resumes the collector's emit after it suspended. */
public final class LoginApiImpl$observeInstanceBaseUrl$$inlined$map$1$2$1 extends ContinuationImpl {
    public int label;
    public Object result;
    public final SettingsViewModel$special$$inlined$map$3$2 collector;

    public LoginApiImpl$observeInstanceBaseUrl$$inlined$map$1$2$1(SettingsViewModel$special$$inlined$map$3$2 collector,
            Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is kept in result before re-entry, so the re-entered emit can read it
        // from this object.
        this.result = result;
        // The high bit flags a resumption, and the lower bits keep whatever state number emit
        // stored before suspending.
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
