package com.pelvitia.panoramax.baba.core.ui.ext

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.DEFAULT_CONCURRENCY
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

/**
 * Like `runningFold` but includes the initial value in the flow.
 *
 * ```
 * flowOf(1, 2, 3).retainRunningFold("_") { acc, value -> "$acc $value" }.toList()
 * // ["_", "_ 1", "_ 1 2", "_ 1 2 3"]
 * ```
 */
fun <T, R> Flow<T>.retainRunningFold(
    initial: R,
    operation: suspend (accumulator: R, value: T) -> R,
): Flow<R> {
    return flow {
        var accumulator = initial
        // Emitted before upstream is collected, so an empty upstream still yields one value.
        emit(accumulator)
        collect { value ->
            accumulator = operation(accumulator, value)
            emit(accumulator)
        }
    }
}

/**
 * Like `flatMapMerge` but ensures only one active flow per key.
 * Launching a new flow automatically cancels any existing flow with the same key.
 *
 * @param keySelector Function to extract a unique key from each value
 * @param concurrency Maximum number of concurrent flows (default: DEFAULT_CONCURRENCY)
 * @param transform Function to transform each value into a flow
 */
fun <Value, Key, Result> Flow<Value>.flatMapMergeUnique(
    keySelector: (Value) -> Key,
    concurrency: Int = DEFAULT_CONCURRENCY,
    transform: (Value) -> Flow<Result>,
): Flow<Result> = channelFlow {
    val activeJobs = mutableMapOf<Key, Job>()
    // Needs a positive concurrency, or collection fails here.
    val semaphore = Semaphore(concurrency)

    collect { value ->
        val key = keySelector(value)
        activeJobs[key]?.cancel()
        activeJobs.remove(key)

        // Suspends upstream collection while `concurrency` flows run; a just-cancelled flow for
        // this key returns its permit only once its completion handler has run.
        semaphore.acquire()
        // The onCompletion in this job releases the permit on normal end, error or cancellation.
        activeJobs[key] = launch(start = CoroutineStart.ATOMIC) {
            transform(value)
                .onCompletion { semaphore.release() }
                .cancellable()
                .collect { send(it) }
        }
    }
}
