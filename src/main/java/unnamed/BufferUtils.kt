package unnamed

import java.nio.Buffer

/**
 * Disposes only buffers that implement Disposable; other buffers are left untouched.
 */
fun Buffer.dispose2() {
    if (this is Disposable) {
        dispose()
    }
}
