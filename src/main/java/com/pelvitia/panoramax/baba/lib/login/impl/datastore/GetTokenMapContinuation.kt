/*
 * Each resume re-enters collector.emit with a null value and itself as continuation; the
 * suppressions let it extend the stdlib-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelvitia.panoramax.baba.lib.login.impl.datastore

import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsViewModelSpecialMap32
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetTokenMapContinuation(
    private val collector: SettingsViewModelSpecialMap32,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the Result object exactly as received, without unwrapping it.
        this.result = result
        // ORing with Int.MIN_VALUE sets only the sign bit, so label 1 becomes Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        return collector.emit( null, this)
    }
}
