package unnamed

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLConfig

/**
 * Holds an EGL context on the default display and creates, queries, binds and destroys window
 * surfaces for it.
 */
open class EglContextBase(private var context: EglContextWrapper, val glVersion: Int) {
    private val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)

    open fun release() = releaseContext()

    /**
     * Unbinds and destroys the context; later calls do nothing.
     */
    fun releaseContext() {
        if (context == noContext) return
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
        EGL14.eglDestroyContext(display, context.eglContext)
        context = noContext
    }

    /**
     * The surface uses the config the context was made with, so the two fit together.
     */
    fun createWindowSurface(surfaceTexture: SurfaceTexture): EglSurfaceWrapper {
        val id = IntArray(1)
        EGL14.eglQueryContext(display, context.eglContext, EGL14.EGL_CONFIG_ID, id, 0)
        val configs = arrayOfNulls<EGLConfig>(1)
        EGL14.eglChooseConfig(display, intArrayOf(EGL14.EGL_CONFIG_ID, id[0], none), 0, configs, 0, 1, IntArray(1), 0)
        return EglSurfaceWrapper(EGL14.eglCreateWindowSurface(display, configs[0], surfaceTexture, intArrayOf(none), 0))
    }

    fun querySurface(eglSurface: EglSurfaceWrapper, what: Int): Int {
        val value = IntArray(1)
        EGL14.eglQuerySurface(display, eglSurface.nativeSurface, what, value, 0)
        return value[0]
    }

    fun destroySurface(eglSurface: EglSurfaceWrapper) {
        EGL14.eglDestroySurface(display, eglSurface.nativeSurface)
    }

    fun makeCurrent(eglSurface: EglSurfaceWrapper) {
        EGL14.eglMakeCurrent(display, eglSurface.nativeSurface, eglSurface.nativeSurface, context.eglContext)
    }

    fun isSurfaceCurrent(eglSurface: EglSurfaceWrapper): Boolean =
        context.eglContext == EGL14.eglGetCurrentContext() &&
            eglSurface.nativeSurface == EGL14.eglGetCurrentSurface(draw)
}
