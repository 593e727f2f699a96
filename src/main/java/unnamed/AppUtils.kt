package unnamed

import android.annotation.SuppressLint
import androidx.arch.core.executor.ArchTaskExecutor
import com.google.gson.Gson
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private var threadPool: ExecutorService = Executors.newSingleThreadExecutor()

fun Any?.toJson2(): String {
    return Gson().toJson(this)
}

@SuppressLint("RestrictedApi")
fun runOnMainThread(block: VoidAction<Unit>) {
    // Always posts, so block runs later on the main thread even when called from it.
    ArchTaskExecutor.getMainThreadExecutor().execute {
        invokeBlock(block)
    }
}

private fun invokeBlock(block: VoidAction<Unit>) {
    block.invoke()
}
