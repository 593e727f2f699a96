package unnamed

import kotlin.random.Random

/**
 * Platform base: where Throwable.addSuppressed is missing the second exception is dropped, and
 * randoms come from the default source.
 */
open class ExceptionHandlerBase {
    open fun handleException(cause: Throwable, exception: Throwable) {}

    open val impl: Random get() = Random.Default
}
