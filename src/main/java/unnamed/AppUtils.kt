/*
 * Small app-wide helpers: serializing a value to JSON with a new Gson for each call, and posting a
 * VoidAction to the main-thread executor of ArchTaskExecutor, where it runs later rather than
 * inside the calling call.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.arch.core.executor.ArchTaskExecutor
import com.google.gson.Gson
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AppUtils {
private var threadPool: ExecutorService = Executors.newSingleThreadExecutor()

fun toJson(any: Any?): String {
    return Gson().toJson(any)
}

@SuppressLint("RestrictedApi")
fun runOnMainThread(block: VoidAction<Unit>) {
    ArchTaskExecutor.getMainThreadExecutor().execute {
        invokeBlock(block)
    }
}

private fun invokeBlock(block: VoidAction<Unit>) {
    block.invoke()
}
}
