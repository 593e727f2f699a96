package unnamed

/** 无参函数类型，UnaryFunction 的无参版本 */
typealias VoidAction<R> = () -> R
