/*
 * Receives task-update notices, checks a TaskImpl's state under its lock, and schedules a Runner
 * on the wrapped executor to report the outcome. The listener's handlers are cast to a
 * LocationEngineCallback of Events and receive the report. Runner is a tagged runnable whose tag
 * picks the branch. Tag 0 sends the task's exception to onFailure. Tag 3 falls to the else branch
 * and sends the result to onSuccess. Tag 2 turns a Location into a LocationResult for a
 * transport's callback. The listener must be set before a tag 0 or tag 3 Runner runs.
 */
package org.cyrovio.gms.tasks

import android.location.Location

import coil.network.HttpException

import com.google.android.gms.location.LocationResult
import com.pelvitia.panoramax.baba.lib.map.impl.engine.FusedLocationEngineImpl.GoogleLocationEngineCallbackTransport

import io.ktor.events.Events

import java.util.Collections
import java.util.concurrent.Executor

import org.maplibre.android.location.engine.LocationEngineCallback
import org.maplibre.android.snapshotter.MapSnapshotter

class FailureExecutor(val executor: java.util.concurrent.Executor?, val classId: Int) : Executor {

    /**
     * Read when each Runner runs, not when it is scheduled.
     */
    var listener: io.ktor.events.Events? = null

    override fun execute(runnable: java.lang.Runnable?) {
        // With a null wrapped executor the runnable is dropped and no callback fires.
        executor?.execute(runnable)
    }

    // classId 0 reports failed tasks, any other value reports successful ones
    fun onTaskUpdate(impl: TaskImpl) {
        when (classId) {
            0 -> {
                val completed = synchronized(impl.lock) { impl.completed }
                if (completed) {
                    // Completion was already seen true, so a failed check here means an exception
                    // was stored when it was read.
                    val successful = synchronized(impl.lock) {
                        impl.completed && impl.exception == null
                    }
                    if (!successful) {
                        synchronized(impl.lock) {}
                        execute(Runner(0, this, impl))
                    }
                }
            }
            else -> {
                // Incomplete and failed tasks alike are ignored on this path; only a completed
                // task with no exception schedules a report.
                val successful = synchronized(impl.lock) {
                    impl.completed && impl.exception == null
                }
                if (successful) {
                    // Tag 3 matches none of 0, 1 or 2, so Runner.run takes its else branch.
                    execute(Runner(3, this, impl))
                }
            }
        }
        return
    }

    // classId selects the action; first and second are its two captured values
    class Runner(val classId: Int, val first: Any?, val second: Any?) : java.lang.Runnable {

        @Suppress("UNCHECKED_CAST")
        override fun run() {
            when (classId) {
                0 -> {
                    val thisFailureExecutor = first as FailureExecutor
                    val thisTaskImpl = second as TaskImpl
                    val listener = thisFailureExecutor.listener
                    // The exception is read under the task's lock, the same lock onTaskUpdate
                    // uses.
                    val exception = synchronized(thisTaskImpl.lock) {
                        thisTaskImpl.exception as Exception?
                    }
                    (listener!!.handlers as LocationEngineCallback<Events>).onFailure(exception!!)
                    return
                }
                1 -> {
                    val snapshotter = first as MapSnapshotter
                    return
                }
                2 -> {
                    val transport = first as GoogleLocationEngineCallbackTransport
                    // The list has exactly one element even when the Location is null.
                    val arrayList1 = Collections.singletonList(second as Location?)
                    val locationResult = LocationResult(arrayList1)
                    val callback = transport.callback
                    val locations = locationResult.locations!!
                    // A null Location still gives a one-element list and passes this check. Its
                    // null is then removed, so onSuccess gets an empty list.
                    if (!locations.isEmpty()) {
                        // The list is copied first because removeAll on an immutable singletonList
                        // would throw UnsupportedOperationException.
                        val arrayList = ArrayList<Location?>(locations)
                        arrayList.removeAll(java.util.Collections.singleton(null))
                        callback.onSuccess(io.ktor.events.Events(arrayList))
                    } else {
                        callback.onFailure(java.lang.Exception("Unavailable location"))
                    }
                    return
                }
                else -> {
                    val thisFailureExecutor = first as FailureExecutor
                    val thisTaskImpl = second as TaskImpl
                    val listener = thisFailureExecutor.listener
                    // Under the lock, an incomplete task throws IllegalStateException and a stored
                    // exception is rethrown wrapped in HttpException. Otherwise the stored result
                    // is returned.
                    val result = synchronized(thisTaskImpl.lock) {
                        if (!thisTaskImpl.completed) {
                            throw java.lang.IllegalStateException("Task is not yet complete")
                        }
                        if (thisTaskImpl.exception != null) {
                            throw HttpException((thisTaskImpl.exception as Exception))
                        }
                        thisTaskImpl.result
                    }
                    listener!!
                    val location2 = result as Location?
                    val handlers = listener.handlers as LocationEngineCallback<Events>
                    val events: Events
                    // A non-null result becomes a one-element list and a null one becomes an empty
                    // list, so onSuccess is called in both cases.
                    if (location2 != null) {
                        val list = ArrayList<Location?>()
                        list.add(location2)
                        events = io.ktor.events.Events(list)
                    } else {
                        val list1 = ArrayList<Location?>(emptyList<Location>())
                        list1.removeAll(java.util.Collections.singleton(null))
                        events = io.ktor.events.Events(list1)
                    }
                    handlers.onSuccess(events)
                }
            }

        }
    }
}
