package unnamed

/**
 * 可销毁对象，继承该接口
 */
interface Disposable {
    /**
     * 销毁时调用的函数
     */
    fun dispose()
}
