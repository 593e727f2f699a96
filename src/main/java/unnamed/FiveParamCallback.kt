package unnamed

/**
 * A [Function] with five parameter types and the result type [R].
 */
interface FiveParamCallback<P1, P2, P3, P4, P5, R> : Function<R>
