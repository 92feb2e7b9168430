package cn.selsalia.driverclient.mine.mycar

import cn.selsalia.driverclient.database.DictInfo

/**
 * 车辆信息选择: shows the chosen entry in its row and stores its value in the truck, by the kind of
 * selection ([ConfirmInfoFragment.TYPE_SELECT_COLOR] ...).
 */
internal class CarInfoSelectCallback(
    private val item: ConfirmInfoItem,
    private val type: Int,
    private val fragment: ConfirmInfoFragment,
    private val position: Int
) : (DictInfo) -> Unit {

    override fun invoke(info: DictInfo) {
        item.content = info.label
        fragment.mActivity.trunkDetailInfo.apply {
            when (this@CarInfoSelectCallback.type) {
                ConfirmInfoFragment.TYPE_SELECT_COLOR -> color = info.value.toIntOrNull()
                ConfirmInfoFragment.TYPE_SELECT_TRUNK_MODEL -> model = info.value.toIntOrNull()
                ConfirmInfoFragment.TYPE_SELECT_ENERGY -> energyType = info.value
                ConfirmInfoFragment.TYPE_SELECT_LENGTH -> boardLength = info.value.toDoubleOrNull()
            }
        }
        fragment.mAdapter.notifyItemChanged(position)
    }
}
