/*
 * Supplies a four-vertex square covering -1 to +1 on both axes, packed once into a FloatBuffer at
 * construction. updateBuffer() issues glDrawArrays with the shared draw mode and the base class's
 * vertex count. It checks GL errors before and after the draw.
 */
package unnamed

import android.opengl.GLES20
import java.nio.FloatBuffer

open class FullFrameRect : FloatBufferBounds() {

    companion object {
        /**
         * A "full" square, extending from -1 to +1 in both dimensions.
         */
        @Deprecated("")
        private val FULL_RECTANGLE_COORDS = floatArrayOf(
            -1.0f, -1.0f,  // 0 bottom left
            1.0f, -1.0f,  // 1 bottom right
            -1.0f, 1.0f,  // 2 top left
            1.0f, 1.0f
        )
    }

    private var vertexBuffer: FloatBuffer = BufferUtils.createFloatBuffer(FULL_RECTANGLE_COORDS.size).apply {
        put(FULL_RECTANGLE_COORDS)
        // After put() the position sits at the end. clear() moves it back to 0 without erasing the
        // data, so readers start at the first coordinate.
        clear()
    }

    override fun updateBuffer() {
        GlUtil.checkGlError("glDrawArrays start")
        GLES20.glDrawArrays(GlConstants.drawMode(), 0, getVertexCount())
        GlUtil.checkGlError("glDrawArrays end")
    }

    override fun getBuffer(): FloatBuffer = vertexBuffer
}
