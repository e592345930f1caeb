/*
 * Holds, as Compose state, whether an options row is extended or collapsed. Given a timeout,
 * extend() starts a main-thread coroutine that collapses the row later, and cancels any earlier
 * one first, so each extend restarts the countdown.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExtendableOptionsState(
    timeoutMs: Long?,
    initialValue: ExtendableOptionsValue
) {
    private var value by mutableStateOf(initialValue)
    private val timeoutMs by mutableStateOf(timeoutMs)
    var job: Job? = null
    private val scope = CoroutineScope(Dispatchers.Main)
    fun isExtended() = value == ExtendableOptionsValue.EXTENDED
    fun extend() {
        job?.cancel()
        value = ExtendableOptionsValue.EXTENDED
        // Collapse again automatically once the timeout has elapsed
        timeoutMs?.let { timeoutMs ->
            job = scope.launch {
                delay(timeoutMs)
                // collapse() cancels this very job, yet the state still changes, because
                // cancellation only interrupts at a suspension point.
                collapse()
            }
        }
    }

    fun collapse() {
        job?.cancel()
        value = ExtendableOptionsValue.COLLAPSED
    }
}
