/*
 * Callback asked to refresh, with no arguments and no result.
 */
package unnamed

interface RefreshListener {
    fun onRefresh()
}
