/*
 * Abstract vertex store: subclasses supply the FloatBuffer and the floats per vertex, and the
 * vertex count and byte stride are derived from those two.
 */
package unnamed

import java.nio.FloatBuffer

abstract class FloatVertexBuffer : BaseBuffer() {
    abstract fun getBuffer(): FloatBuffer

    abstract fun getVertexSize(): Int

    /**
     * Integer division, so a limit of 10 with a vertex size of 3 gives 3, and the leftover float
     * is not counted.
     */
    open fun getVertexCount(): Int = getBuffer().limit() / getVertexSize()

    open fun getByteStride(): Int = getVertexSize() * java.lang.Float.BYTES

    abstract fun updateBuffer()

    var componentCount = 0
        private set
    val vertexData = FloatArrayUtils.create(FloatArraySource.DEFAULT)
}
