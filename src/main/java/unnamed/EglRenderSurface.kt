package unnamed

/**
 * An EGL surface of [eglCore]; release() destroys it and leaves the no-surface value in its place.
 */
abstract class EglRenderSurface(
    protected var eglCore: ManagedEglContext,
    protected var eglSurface: EglSurfaceWrapper
) {
    open fun release() {
        eglCore.destroySurface(eglSurface)
        eglSurface = noSurface
    }
}
