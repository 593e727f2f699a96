/*
 * Declares the hooks a drag-and-swipe handler for RecyclerView items exposes: two state flags,
 * drag and swipe callbacks, drawing and selection hooks, and binding to a RecyclerView or a
 * BaseViewHolder. The open functions are the points a subclass can replace. The two properties and
 * the two final functions cannot be overridden, so their behaviour stays as written here.
 */
package unnamed

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Every member throws a [NullPointerException] when called.
 */
open class DragSwipeCallback (
) {
    /**
     * A get-only property with no backing field, so every read runs the getter again.
     */
    val isDragEnabled: Boolean
        get() = throw NullPointerException()

    val isSwipeEnabled: Boolean
        get() = throw NullPointerException()

    /**
     * A subclass that overrides this without calling super does not reach the base body.
     */
    open fun isLongPressDragEnabled(): Boolean {
        throw NullPointerException()
    }

    open fun onMove(source: ViewHolder, target: ViewHolder) {
        throw NullPointerException()
    }

    open fun onItemDragStart(viewHolder: ViewHolder) {
        throw NullPointerException()
    }

    open fun onItemDragEnd(viewHolder: ViewHolder) {
        throw NullPointerException()
    }

    open fun onChildDraw(
        c: Canvas,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean
    ) {
        throw NullPointerException()
    }

    open fun onSelectedChanged(viewHolder: ViewHolder?) {
        throw NullPointerException()
    }

    open fun clearView(viewHolder: ViewHolder?) {
        throw NullPointerException()
    }

    open fun onItemSwiped(viewHolder: ViewHolder) {
        throw NullPointerException()
    }

    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        throw NullPointerException()
    }

    fun bindViewHolder(holder: BaseViewHolder) {
        throw NullPointerException()
    }
}
