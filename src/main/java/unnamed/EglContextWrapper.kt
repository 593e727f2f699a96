/*
 * Wraps a possibly null EGLContext so that equality, hashing and printing follow the wrapped
 * context; two null wrappers are equal and hash to 0.
 */
package unnamed

import android.opengl.EGLContext

class EglContextWrapper(val eglContext: EGLContext?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EglContextWrapper) return false

        if (eglContext != other.eglContext) return false

        return true
    }

    override fun hashCode(): Int {
        return eglContext?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "EglContext(native=$eglContext)"
    }
}
