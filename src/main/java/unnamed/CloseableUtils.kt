package unnamed

import java.io.Closeable

object CloseableUtils {

    /**
     * With no pending cause, a close error propagates. Otherwise it is added to cause as
     * suppressed.
     */
    @JvmStatic
    fun closeWithSuppressed(closeable: Closeable?, cause: Throwable?) {
        closeable?.let {
            if (cause == null) {
                it.close()
            } else {
                try {
                    it.close()
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                }
            }
        }
    }
}
