@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

fun Continuation<*>.resumeWithException(exception: Throwable): Nothing =
    resumeSafely(exception)

// Hands the failure to the continuation, then rethrows it to the caller
private fun Continuation<*>.resumeSafely(exception: Throwable): Nothing {
    resumeWith(Result.failure(exception))
    throw exception
}


@Suppress("UNCHECKED_CAST")
internal fun <R, T> (suspend (R) -> T).startCoroutineCancellable(
    receiver: R, completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) =
    runSafely(completion) {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(
            Result.success(Unit), onCancellation
        )
    }

@Suppress("UNCHECKED_CAST")
internal fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) =
    runSafely(completion) {
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    }

// Starts an already created coroutine; failures are reported to fatalCompletion
internal fun Continuation<Unit>.startContinuationCancellable(fatalCompletion: Continuation<*>) =
    runSafely(fatalCompletion) {
        intercepted().resumeCancellableWith(Result.success(Unit))
    }


@Suppress("UNCHECKED_CAST")
private inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}
