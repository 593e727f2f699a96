/*
 * Exposes EGL14 and EGLExt constants as top-level values, plus EglDisplay, EglSurfaceWrapper and
 * EglContextWrapper instances built from the no-display, no-surface and no-context sentinels.
 */
package unnamed

import android.opengl.EGL14
import android.opengl.EGLExt

val success = EGL14.EGL_SUCCESS

val none = EGL14.EGL_NONE

val width = EGL14.EGL_WIDTH

val height = EGL14.EGL_HEIGHT

val draw = EGL14.EGL_DRAW


val contextClientVersion = EGL14.EGL_CONTEXT_CLIENT_VERSION

val openglEs2Bit = EGL14.EGL_OPENGL_ES2_BIT

val renderableType = EGL14.EGL_RENDERABLE_TYPE

val redSize = EGL14.EGL_RED_SIZE

val greenSize = EGL14.EGL_GREEN_SIZE

val blueSize = EGL14.EGL_BLUE_SIZE

val alphaSize = EGL14.EGL_ALPHA_SIZE

val noDisplay = EglDisplay(EGL14.EGL_NO_DISPLAY)


val surfaceType = EGL14.EGL_SURFACE_TYPE


val noSurface = EglSurfaceWrapper(EGL14.EGL_NO_SURFACE)


val noContext = EglContextWrapper(EGL14.EGL_NO_CONTEXT)

/**
 * Holds the same value as openglEs2Bit.
 */
val es2Flag = EGL14.EGL_OPENGL_ES2_BIT

val one = EGL14.EGL_TRUE

/**
 * This is the ES3 renderable bit from the KHR extension, unlike the ES2 bit held by es2Flag.
 */
val renderableFlag = EGLExt.EGL_OPENGL_ES3_BIT_KHR
