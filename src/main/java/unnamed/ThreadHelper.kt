/*
 * Runs a Runnable through AppUtils.runOnMainThread; RunnableTask adds nothing to Runnable.
 */
package unnamed

/** 任务基类，交给 ThreadHelper 执行 */
abstract class RunnableTask : Runnable

/**
 * 在主线程执行任务
 */
object ThreadHelper {
    @JvmStatic
    fun post(task: Runnable) {
        AppUtils.runOnMainThread { task.run() }
    }
}
