/*
 * Splits the horizontal spacing so every column loses the same width. With 3 columns and 30 px,
 * columns 0, 1 and 2 get left/right insets of 0/20, 10/10 and 20/0, which gives 30 px between
 * neighbours. Rows after the first get the vertical spacing on top.
 */
package com.syvolix.rjb.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spanCount: Int, private val horizontal: Int, private val vertical: Int) :
        RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        outRect.set(column * horizontal / spanCount, if (position >= spanCount) vertical else 0,
                horizontal - (column + 1) * horizontal / spanCount, 0)
    }
}
