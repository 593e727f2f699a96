package unnamed

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Disposes only buffers that implement Disposable; other buffers are left untouched.
 */
fun Buffer.disposeIfDisposable() {
    if (this is Disposable) {
        dispose()
    }
}

object BufferUtils {
    /**
     * A direct float buffer of [size] floats in native byte order, as GL reads it.
     */
    fun createFloatBuffer(size: Int): FloatBuffer =
        ByteBuffer.allocateDirect(size * java.lang.Float.BYTES).order(ByteOrder.nativeOrder()).asFloatBuffer()
}
