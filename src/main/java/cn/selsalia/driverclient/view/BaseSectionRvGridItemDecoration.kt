/*
 * Sets horizontal spacing between grid cells of a sectioned list. For each item it finds the
 * column within that item's own section, then splits spacing into left and right offsets so every
 * gap between columns has the same width. No top or bottom offset is set for any item.
 */
package cn.selsalia.driverclient.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * RecyclerView.ItemDecoration控制BaseSection格子之间的距离
 */
class BaseSectionRvGridItemDecoration(private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean, private val mAdapter: BaseSectionQuickAdapter<out SectionEntity, BaseViewHolder>) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View,
                                parent: RecyclerView, state: RecyclerView.State) {
        // 获取view在adapter中的位置
        val position = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound report NO_POSITION and keep zero offsets.
        if (position == RecyclerView.NO_POSITION) return
        // Headers get no offset. Columns restart after each header.
        if (mAdapter.getItem(position).isHeader) {
            return
        }
        // header不需要偏移
        // 获取view的column位置（列）
        val column = sectionColumn(position)
        // Uses integer arithmetic; e.g. spanCount 3 and spacing 30 with edges give left/right
        // 30/10, 20/20, 10/30, so inner gaps are 10+20=30 and outer edges 30, while without edges
        // they give 0/20, 10/10, 20/0.
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
        } else {
            outRect.left = column * spacing / spanCount

            outRect.right = spacing - (column + 1) * spacing / spanCount

        }

    }

    private fun sectionColumn(position: Int): Int {
        var start = position
        // Walks back to the first item after the nearest header above, or to 0; e.g. with a header
        // at 0 and spanCount 3, position 5 stops at 1 and gets column (5-1)%3 = 1.
        while (start > 0 && !mAdapter.getItem(start - 1).isHeader) start--
        return (position - start) % spanCount
    }
}
