package com.garrilix.common.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距：列间 horizontalSpacingPx、行间 verticalSpacingPx；includeEdge 时四周也留白
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val horizontalSpacingPx: Int,
    private val verticalSpacingPx: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = horizontalSpacingPx - column * horizontalSpacingPx / spanCount
            outRect.right = (column + 1) * horizontalSpacingPx / spanCount
            if (position < spanCount) outRect.top = verticalSpacingPx
            outRect.bottom = verticalSpacingPx
        } else {
            outRect.left = column * horizontalSpacingPx / spanCount
            outRect.right = horizontalSpacingPx - (column + 1) * horizontalSpacingPx / spanCount
            if (position >= spanCount) outRect.top = verticalSpacingPx
        }
    }
}
