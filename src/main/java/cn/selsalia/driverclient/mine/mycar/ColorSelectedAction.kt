/*
 * Applies a dictionary entry picked for one row: the row shows the entry's label, the shared
 * trailer detail stores its value as an integer color, and only that row is redrawn.
 */
package cn.selsalia.driverclient.mine.mycar

import cn.selsalia.driverclient.database.DictInfo

class ColorSelectedAction(
    private val item: ConfirmInfoItem,
    private val fragment: ConfirmTrailerInfoFragment,
    private val position: Int
) : (DictInfo) -> Unit {
    override fun invoke(dictInfo: DictInfo) {
        item.content = dictInfo.label
        // toInt throws NumberFormatException when the dictionary value is not a whole number.
        fragment.mActivity.trailerDetailInfo.color = dictInfo.value.toInt()
        fragment.mAdapter.notifyItemChanged(position)
    }
}
