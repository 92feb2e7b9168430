/*
 * Copies an edited confirm-info item back onto the activity's truck detail record, choosing the
 * target field by the item's display name. Text fields take the content as it is, and the mass
 * fields are parsed to Int.
 */
package cn.selsalia.driverclient.mine.mycar

/**
 * 条目更新
 */
internal class ConfirmInfoItemUpdate(
    private val fragment: ConfirmInfoFragment
) : (ConfirmInfoItem) -> Unit {

    /**
     * 条目关联更改
     * @param updateItem 更新内容
     */
    override fun invoke(updateItem: ConfirmInfoItem) {
        // Matching uses the exact Chinese label, and a name with no branch is ignored without
        // error, so renaming a label in the list silently stops that field from syncing.
        when (updateItem.name) {
            "车辆识别代号" -> {
                fragment.mActivity.trunkDetailInfo.idNumber = updateItem.content
            }
            "整备质量" -> {
                // toIntOrNull stores null for empty or non-integer input: for example, both
                // "1500.5" and "" clear the field instead of throwing.
                fragment.mActivity.trunkDetailInfo.curbWeight = updateItem.content.toIntOrNull()
            }
            "核定载质量" -> {
                fragment.mActivity.trunkDetailInfo.nuclearLoadMass = updateItem.content.toIntOrNull()
            }
            "车辆总质量" -> {
                fragment.mActivity.trunkDetailInfo.grosssMass = updateItem.content.toIntOrNull()

                //更新道路运输证显示
                fragment.updateTransportLicenseView()
            }
            "道路运输证号" -> {
                fragment.mActivity.trunkDetailInfo.transLicenseNumber = updateItem.content
            }
            "道路运输经营许可证号" -> {
                fragment.mActivity.trunkDetailInfo.manageLicenseNumber = updateItem.content
            }
            "使用性质" -> {
                fragment.mActivity.trunkDetailInfo.useCharacter = updateItem.content
            }
            "所有人" -> {
                fragment.mActivity.trunkDetailInfo.name = updateItem.content
            }
            "车籍地" -> {
                fragment.mActivity.trunkDetailInfo.carCensusRegister = updateItem.content
            }
            "发证机关" -> {
                fragment.mActivity.trunkDetailInfo.license = updateItem.content
            }
            "准牵引总质量" -> {
                fragment.mActivity.trunkDetailInfo.tractionMass = updateItem.content.toIntOrNull()
            }
        }
    }
}
