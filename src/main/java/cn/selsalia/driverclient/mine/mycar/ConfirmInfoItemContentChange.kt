/*
 * Callback for a text edit on one list item: stores the new text on the item, copies it into the
 * activity's truck detail, then redraws that row.
 */
package cn.selsalia.driverclient.mine.mycar

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 条目内容变化
 */
internal class ConfirmInfoItemContentChange(
    private val item: ConfirmInfoItem,
    private val fragment: ConfirmInfoFragment,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int
) : (String) -> Unit {

    override fun invoke(content: String) {
        item.content = content
        // Every edit that goes through this callback is written to the number field, whichever
        // item it came from.
        fragment.mActivity.trunkDetailInfo.number = item.content

        //更新内容显示
        adapter.notifyItemChanged(position)
    }
}
