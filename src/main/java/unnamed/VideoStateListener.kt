/*
 * Callback interface with one hook for start and one for finish.
 */
package unnamed

interface VideoStateListener {
    fun onStart()
    fun onFinish()
}
