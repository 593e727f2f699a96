package unnamed

import android.opengl.GLES20

object GlConstants {
    /**
     * The full-frame quad is drawn as a triangle strip.
     */
    fun drawMode(): Int = GLES20.GL_TRIANGLE_STRIP
}
