/*
 * Callback for ad visibility changes; onAdShow defaults to a no-op.
 */
package unnamed

interface  AdShowListener{
    fun onAdVisibilityChanged(visible: Boolean)
    fun onAdShow() {}
}
