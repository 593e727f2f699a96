/*
 * Factory contract that builds a Placeholder for a given BaseQuickAdapter.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

interface AdapterHolderFactory {
    fun create(adapter: BaseQuickAdapter<*, *>): Placeholder
}
