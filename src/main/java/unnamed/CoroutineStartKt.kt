/*
 * Starts suspend lambdas undispatched on the caller's thread by calling them directly as functions
 * that take a continuation. The two start functions install the completion's thread context around
 * that call. A thrown exception goes to the completion as a failure, and a plain return value
 * resumes it. A suspended result leaves resumption to the lambda. undispatchedResult instead
 * finishes its scope coroutine through makeCompletingOnce. It then returns the unboxed value or
 * COROUTINE_SUSPENDED, or rethrows the failure, with the stack trace recovered when that is
 * enabled.
 */
@file:JvmName("CoroutineStartKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs [block] directly in the caller's frame with the completion's thread context installed,
 * resuming [completion] only when the block does not suspend.
 */
fun <T> startCoroutine(
        block: suspend () -> T,
        completion: Continuation<T>
) {
    probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The old context is restored in finally, so a block that throws still leaves the thread
        // as it found it.
        val oldValue = updateThreadContext(context, null)
        try {
            (block as (Continuation<T>) -> Any?).invoke(completion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes completion itself later, so resuming here as well would resume it
    // twice.
    if (value !== COROUTINE_SUSPENDED) {
        completion.resumeWith(Result.success(value as T))
    }
}

/**
 * Same as startCoroutine, but passes receiver as the lambda's first argument.
 */
fun <R, T> startCoroutineWithReceiver(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
) {
    probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            (block as (R, Continuation<T>) -> Any?).invoke(receiver, completion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        completion.resumeWith(Result.success(value as T))
    }
}

internal fun <T, R> ScopeCoroutine<T>.undispatchedResult(
       receiver: R,
       block: suspend R.() -> T
): Any? {

   val result: Any? = try {
      (block as (R, Continuation<T>) -> Any?).invoke(receiver, this)
   } catch (e: Throwable) {
      // The exception is wrapped so it takes the same completion path as a normal result.
      CompletedExceptionally(e)
   }

    return when {
        result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
        else -> {
            // makeCompletingOnce yields COMPLETING_WAITING_CHILDREN while children are still
            // active, so the caller suspends until they finish.
            val state = makeCompletingOnce(result)
            when {
                state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
                state is CompletedExceptionally -> {
                    var exception = state.cause
                    if (!RECOVER_STACK_TRACES) throw exception

                    val cont = uCont
                    if (cont is CoroutineStackFrame) {
                        exception = recoverStackTrace(exception, cont)
                    }
                    throw exception
                }
                else -> state.unboxState()
            }
        }
    }
}
