/*
 * Callback contract for ad load, show and close; implementing load is optional.
 */
package unnamed

interface AdEventListener {
    fun onAdLoad() {}
    fun onAdShow()
    fun onAdClose()
}
