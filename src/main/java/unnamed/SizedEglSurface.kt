/*
 * Pairs a ManagedEglContext with one EGL surface and provides size queries, makeCurrent and
 * release. The cached sizes are only ever set to -1, so each width or height read queries the
 * surface through the context.
 */
package unnamed

open class SizedEglSurface(
    private var eglCore: ManagedEglContext,
    private var eglSurface: EglSurfaceWrapper
) {

    private var cachedWidth: Int = -1
    private var cachedHeight: Int = -1


    val width: Int
        get() = if (cachedWidth < 0) {
            eglCore.querySurface(eglSurface, unnamed.width)
        } else {
            cachedWidth
        }

    open fun releaseSurface() {
        eglCore.destroySurface(eglSurface)
        // After release the surface becomes noSurface and both caches reset to -1, so later size
        // reads query noSurface.
        eglSurface = noSurface
        cachedWidth = -1
        cachedHeight = -1
    }

    fun makeCurrent() {
        eglCore.makeCurrent(eglSurface)
    }




    val height: Int
        get() = if (cachedHeight < 0) {
            eglCore.querySurface(eglSurface, unnamed.height)
        } else {
            cachedHeight
        }

    val isCurrent: Boolean
        get() = eglCore.isSurfaceCurrent(eglSurface)

}
