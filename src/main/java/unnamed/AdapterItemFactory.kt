/*
 * Factory contract that builds a DragSwipeCallback bound to a given BaseQuickAdapter.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

interface AdapterItemFactory {
    fun create(adapter: BaseQuickAdapter<*, *>): DragSwipeCallback
}
