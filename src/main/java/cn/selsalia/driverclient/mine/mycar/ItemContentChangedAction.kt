/*
 * Handles new plate-number text by storing it in the row and as the trailer detail's number, then
 * refreshes the list.
 */
package cn.selsalia.driverclient.mine.mycar

import com.chad.library.adapter.base.BaseQuickAdapter

class ItemContentChangedAction(
    private val item: ConfirmInfoItem,
    private val fragment: ConfirmTrailerInfoFragment,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int
) : (String) -> Unit {
    override fun invoke(content: String) {
        item.content = content
        fragment.mActivity.trailerDetailInfo.number = content
        // Text containing 超 goes to updateSpecialPlate instead of redrawing this row. Any other
        // text redraws only the row at position.
        if (content.contains("超")) {
            fragment.updateSpecialPlate()
        } else {
            adapter.notifyItemChanged(position)
        }
        // Only in trailer-only mode is the typed plate checked against existing trailers.
        if (fragment.isOnlyTrailer) {
            fragment.checkTrailerExist(content)
        }
    }
}
