package unnamed

import java.io.Closeable

object CloseableUtils {

    /**
     * With no pending t, a close error propagates. Otherwise it is added to t as suppressed.
     */
    @JvmStatic
    fun closeWithSuppressed(c: Closeable?, t: Throwable?) {
        c?.let {
            if (t == null) {
                it.close()
            } else {
                try {
                    it.close()
                } catch (t2: Throwable) {
                    t.addSuppressed(t2)
                }
            }
        }
    }
}
