/*
 * Abstract EglRenderSurface subclass that only passes its EGL context and surface on to the
 * parent.
 */
package unnamed

abstract class EglSurfaceBase(
    eglCore: ManagedEglContext,
    eglSurface: EglSurfaceWrapper
) : EglRenderSurface(eglCore, eglSurface) {

}
