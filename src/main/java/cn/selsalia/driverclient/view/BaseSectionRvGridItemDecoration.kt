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

    private var mFirstPosition: Int = 0


    private var mHeaderCount: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View,
                                parent: RecyclerView, state: RecyclerView.State) {
        // 获取view在adapter中的位置
        val position = parent.getChildAdapterPosition(view)
        // Headers get no offset. They record where the next run of grid cells starts, so columns
        // restart after each header.
        if (mAdapter.getItem(position).isHeader) {
            mHeaderCount += 1
            mFirstPosition = position + 1
            return
        }
        // header不需要偏移
        // 获取view的column位置（列）
        val column = if (mHeaderCount == 0) position % spanCount else (position - mFirstPosition) % spanCount
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
        } else {
            outRect.left = column * spacing / spanCount

            outRect.right = spacing - (column + 1) * spacing / spanCount

        }

    }
}
