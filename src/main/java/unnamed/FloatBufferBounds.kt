/*
 * Computes the extent of a buffer of two-float vertices, treating even positions as x and odd
 * positions as y. It reads from the buffer's current position to its limit, then rewinds so that
 * later readers start at zero.
 */
package unnamed

import android.graphics.RectF
import java.nio.Buffer

abstract class FloatBufferBounds : FloatVertexBuffer() {
    final override fun getVertexSize() = 2

    /**
     * Writes the extent of the buffer's x/y pairs into [bounds], with the largest y as top.
     */
    fun fillBounds(bounds: RectF) {
        var left = Float.MAX_VALUE
        var right = -Float.MAX_VALUE
        var top = -Float.MAX_VALUE
        var bottom = Float.MAX_VALUE

        var i = 0
        while (getBuffer().hasRemaining()) {
            val f = getBuffer().get()
            if (i % 2 == 0) {
                left = minOf(left, f)
                right = maxOf(right, f)
            } else {
                top = maxOf(top, f)
                bottom = minOf(bottom, f)
            }
            i++
        }
        (getBuffer() as Buffer).rewind()
        // With an empty buffer the sentinels remain, so left is greater than right.
        bounds.set(left, top, right, bottom)
    }
}
