/*
 * A three-argument suspend lambda whose invoke is chosen by classId. Each branch checks the types
 * of the first two arguments by casting them, then runs a new instance with the same classId
 * against the caller's completion. No argument reaches invokeSuspend, so the result depends only
 * on classId: Unit for 0 to 3 and false otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.paging

import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class CachedInTransformLambda(
    arity: Int,
    completion: Continuation<Any?>?,
    private val classId: Int,
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, completion: Any?): Any? {
        return when (classId) {
            0 -> {
                first as FlowCollector<*>
                second as Throwable
                // A new instance is built on each call instead of reusing this one, so separate
                // invocations share no continuation state.
                CachedInTransformLambda(3, completion as Continuation<Any?>, 0)
                    .invokeSuspend(Result.success(Unit))
                Unit
            }
            1 -> {
                first as CoroutineScope
                (second as Offset).packedValue
                CachedInTransformLambda(3, completion as Continuation<Any?>, 1)
                    .invokeSuspend(Result.success(Unit))
                Unit
            }
            2 -> {
                first as CoroutineScope
                (second as Number).toFloat()
                CachedInTransformLambda(3, completion as Continuation<Any?>, 2)
                    .invokeSuspend(Result.success(Unit))
                Unit
            }
            3 -> {
                first as PressGestureScopeImpl
                (second as Offset).packedValue
                CachedInTransformLambda(3, completion as Continuation<Any?>, 3)
                    .invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> {
                (first as Number).toInt()
                second as Throwable
                CachedInTransformLambda(3, completion as Continuation<Any?>, 4)
                    .invokeSuspend(Result.success(Unit))
                // This returns false directly instead of the invokeSuspend result, which for
                // classId 4 is also false.
                false
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        return when (classId) {
            0, 1, 2, 3 -> Unit
            else -> false
        }
    }
}
