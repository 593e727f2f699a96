package unnamed

/**
 * Represents a function with three arguments.
 */
interface ThreeArgFunction<in P1, in P2, in P3, out R> : Function<R> {
    /**
     * Invokes the function with the specified arguments and returns its result.
     */
    operator fun invoke(arg1: P1, arg2: P2, arg3: P3): R
}
