/*
 * Applies a picked length entry. The row shows the label without its 米 suffix, and boardLength
 * stores the value parsed as a Double, so a value of "9.6米" becomes 9.6.
 */
package cn.selsalia.driverclient.mine.mycar

import cn.selsalia.driverclient.database.DictInfo

class LengthSelectedAction(
    private val item: ConfirmInfoItem,
    private val fragment: ConfirmTrailerInfoFragment,
    private val position: Int
) : (DictInfo) -> Unit {
    override fun invoke(dictInfo: DictInfo) {
        item.content = dictInfo.label.removeSuffix("米")
        fragment.mActivity.trailerDetailInfo.boardLength =
            dictInfo.value.removeSuffix("米").toDouble()
        fragment.mAdapter.notifyItemChanged(position)
    }
}
