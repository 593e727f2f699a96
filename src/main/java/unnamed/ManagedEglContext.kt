/*
 * Wraps an EGLContext and releases it either through an explicit release call or during
 * finalization.
 */
package unnamed

import android.opengl.EGLContext

class ManagedEglContext(context: EGLContext, version: Int) : EglContextBase(EglContextWrapper(context), version) {

    protected fun finalize() {
        release()
    }

    /**
     * Release this context
     */
    override fun release() {
        super.releaseContext()
    }
}
