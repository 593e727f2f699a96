package unnamed

/**
 * Represents a function with the [invoke] method that takes one argument.
 *
 * [T] is the argument type and [R] is the invoke function return type.
 */
public fun interface UnaryFunction<in T, out R> : Function<R> {
    /** Invokes the function with the specified argument. */
    public operator fun invoke(p1: T): R
}
