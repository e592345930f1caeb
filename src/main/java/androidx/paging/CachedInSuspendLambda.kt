/*
 * A two-argument suspend lambda whose body is chosen by classId. Calling it as a function creates
 * a new instance bound to the given completion and runs invokeSuspend once with a successful Unit
 * result. The receiver is only cast, never stored, so a receiver of the wrong type throws
 * ClassCastException before anything runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.paging

import android.view.Choreographer
import androidx.compose.foundation.gestures.ScrollScope
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class CachedInSuspendLambda(
    arity: Int,
    completion: Continuation<Any?>?,
    private val classId: Int,
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    /**
     * The value argument is ignored and only completion and classId carry over, so every created
     * instance starts from the same state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        @Suppress("UNCHECKED_CAST")
        CachedInSuspendLambda(2, completion as Continuation<Any?>, classId)

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        return when (classId) {
            0 -> {
                (create(receiver as FlowCollector<*>, completion as Continuation<*>) as CachedInSuspendLambda)
                    .invokeSuspend(Result.success(Unit))
                Unit
            }
            1 -> {
                (create(receiver as ScrollScope, completion as Continuation<*>) as CachedInSuspendLambda)
                    .invokeSuspend(Result.success(Unit))
                Unit
            }
            // Only this branch returns the invokeSuspend result, which for classId 2 is the
            // Choreographer of the calling thread. The other branches discard that result and
            // return Unit.
            2 -> {
                (create(receiver as CoroutineScope, completion as Continuation<*>) as CachedInSuspendLambda)
                    .invokeSuspend(Result.success(Unit))
            }
            3 -> {
                (create(receiver as FlowCollector<*>, completion as Continuation<*>) as CachedInSuspendLambda)
                    .invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> {
                (create(receiver as HttpResponse, completion as Continuation<*>) as CachedInSuspendLambda)
                    .invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here, so no branch runs on failure.
        result.getOrThrow()
        return when (classId) {
            2 -> Choreographer.getInstance()
            else -> Unit
        }
    }
}
