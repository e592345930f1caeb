/*
 * A Flow that, on each collect, wraps the downstream collector in a new
 * SettingsViewModel$special$$inlined$map$3$2 and collects the upstream through it. The kind field
 * chooses the number given to that wrapper. Because each collect builds its own wrapper, two
 * collectors of the same instance run independent chains over the upstream.
 */
package com.pelvitia.panoramax.baba.lib.login.impl.api;

import androidx.paging.SeparatorsKt$insertEventSeparators$$inlined$map$1;

import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsViewModel$special$$inlined$map$3$2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** Maps the upstream flow through a collector chosen by {@link #kind}. */
public final class LoginApiImpl$observeInstances$$inlined$map$1 implements Flow {
    /**
     * Fixed when the flow is built and read on every collect to choose the wrapper's number.
     */
    public final int kind;
    public final SeparatorsKt$insertEventSeparators$$inlined$map$1 upstream;

    public LoginApiImpl$observeInstances$$inlined$map$1(SeparatorsKt$insertEventSeparators$$inlined$map$1 upstream,
            int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Kind 0 gives 9, kind 1 gives 7, kind 2 gives 8, and any other kind gives 10. For example
        // kind 5 wraps the collector with 10.
        switch (kind) {
            case 0:
                {
                    SettingsViewModel$special$$inlined$map$3$2 mapper =
                            new SettingsViewModel$special$$inlined$map$3$2(collector, 9);
                    Object result = upstream.collect(mapper, continuation);
                    // If the upstream collect suspended, the suspension marker is passed up so the
                    // caller suspends too. Otherwise collection has finished and Unit is returned.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 1:
                {
                    SettingsViewModel$special$$inlined$map$3$2 mapper =
                            new SettingsViewModel$special$$inlined$map$3$2(collector, 7);
                    Object result = upstream.collect(mapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 2:
                {
                    SettingsViewModel$special$$inlined$map$3$2 mapper =
                            new SettingsViewModel$special$$inlined$map$3$2(collector, 8);
                    Object result = upstream.collect(mapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            default:
                {
                    SettingsViewModel$special$$inlined$map$3$2 mapper =
                            new SettingsViewModel$special$$inlined$map$3$2(collector, 10);
                    Object result = upstream.collect(mapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }
}
