package unnamed

import android.opengl.EGLDisplay

/**
 * EGL display wrapper; equality and hash follow the native display, which may be null.
 */
data class EglDisplay(val nativeDisplay: EGLDisplay?) {
    override fun toString(): String = "EglDisplay(native=$nativeDisplay)"
}
