/*
 * Wraps a possibly null EGL surface with data-class equality and a readable string.
 */
package unnamed

import android.opengl.EGLSurface

data class EglSurfaceWrapper(val nativeSurface: EGLSurface?) {
    override fun toString(): String = "EglSurface(native=$nativeSurface)"
}
