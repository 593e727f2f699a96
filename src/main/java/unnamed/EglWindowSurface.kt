/*
 * A window surface built from a SurfaceTexture through the given EGL context; release() frees the
 * base EGL surface first, then frees the held Surface only when releaseSurface is true.
 */
package unnamed

import android.graphics.SurfaceTexture
import android.view.Surface

open class EglWindowSurface(eglCore: ManagedEglContext, surfaceTexture: SurfaceTexture) :
    EglSurfaceBase(eglCore, eglCore.createWindowSurface(surfaceTexture)) {
    private var surface: Surface? = null
    private var releaseSurface = false

    override fun release() {
        super.release()
        if (releaseSurface) {
            surface?.release()
            surface = null
        }
    }
}
