package unnamed

import android.opengl.GLES20

object GlUtil {
    /**
     * Throws when GL has recorded an error, naming the operation [op].
     */
    fun checkGlError(op: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) throw RuntimeException("$op: glError 0x${Integer.toHexString(error)}")
    }
}
