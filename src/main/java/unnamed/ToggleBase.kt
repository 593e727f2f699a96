/*
 * Holds a plain enabled flag, true by default, that subclasses read and set directly.
 */
package unnamed

abstract class ToggleBase : TreeNode() {
    private var enabled: Boolean = true

    fun getEnableLiveData(): Boolean {
        return enabled
    }

    fun setEnable(state: Boolean) {
        enabled = state
    }
}
