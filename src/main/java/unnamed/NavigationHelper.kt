/*
 * Builds a Router request for the path, attaches the bundle, and navigates.
 */
package unnamed

import android.os.Bundle

fun navigate(path: String, bundle: Bundle?) {
    Router.getInstance()
        .build(path)
        .with(bundle)
        .navigation()
}
