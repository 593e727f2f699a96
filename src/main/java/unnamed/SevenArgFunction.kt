package unnamed

/**
 * A function that takes 7 arguments.
 * @param <P1> type of the first argument
 * @param <P2> type of the second argument
 * @param <P3> type of the third argument
 * @param <P4> type of the fourth argument
 * @param <P5> type of the fifth argument
 * @param <P6> type of the sixth argument
 * @param <P7> type of the seventh argument
 * @param <R> type of the result
 */
interface SevenArgFunction<P1, P2, P3, P4, P5, P6,P7, R> : Function<R>
