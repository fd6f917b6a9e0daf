package com.kotlin.sbapp.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid of equal one-span cells: hSpace between columns, vSpace between rows and edge
 * around the outside. Each cell gets the same share of the horizontal spacing, so all keep the same
 * width.
 */
class GridItemDecoration(
    private val spanCount: Int,
    private val hSpace: Int,
    private val vSpace: Int,
    private val edge: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        val share = (2 * edge + (spanCount - 1) * hSpace) / spanCount
        outRect.left = edge + column * (hSpace - share)
        outRect.right = share - outRect.left
        val lastRowStart = (state.itemCount - 1) / spanCount * spanCount
        outRect.top = if (position < spanCount) edge else vSpace
        outRect.bottom = if (position >= lastRowStart) edge else 0
    }
}
