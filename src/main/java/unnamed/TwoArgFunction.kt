package unnamed

/**
 * 自定义双参数高阶函数
 */
interface TwoArgFunction<P1, P2, out R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    operator fun invoke(p1: P1, p2: P2): R
}
