/*
 * Wraps an EGLConfig so that equality, hashing and toString delegate to the native config, which
 * makes two wrappers of one config equal.
 */
package unnamed

import android.opengl.EGLConfig

/**
 * EGL config wrapper.
 */
class EglConfig(val native: EGLConfig) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is EglConfig) {
            return false
        }

        if (native != other.native) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return native.hashCode()
    }

    override fun toString(): String {
        return "EglConfig(native=$native)"
    }

}
