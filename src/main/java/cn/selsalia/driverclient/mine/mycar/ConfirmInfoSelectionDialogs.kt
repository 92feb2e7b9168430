/*
 * Takes the server's allowed truck models, colors and lengths and opens the selection dialog the
 * fragment asked for. The fragment's isSelectModel, isSelectColor and isSelectLength flags mark
 * which list was requested. Each set flag is cleared here, and its optional list is rebuilt from
 * the matching full dictionary list before showSelectDialog is called with the fragment's
 * mSelectPosition.
 */
package cn.selsalia.driverclient.mine.mycar

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.database.DictInfo
import cn.selsalia.driverclient.mine.mycar.bean.LengthModelColorData

/**
 * 弹出选择对话框
 */
internal class ConfirmInfoSelectionDialogs(
    private val result: ApiResult<LengthModelColorData>,
    private val fragment: ConfirmInfoFragment
) : () -> Unit {

    override fun invoke() {
        result.data.also {
            // On missing data all three flags are reset, so the next request starts clean and no
            // dialog opens.
            if (it == null) {
                fragment.isSelectModel = false
                fragment.isSelectColor = false
                fragment.isSelectLength = false
            } else {
                if (fragment.isSelectModel) {
                    fragment.isSelectModel = false
                    // Clearing first stops entries from an earlier response from piling up.
                    fragment.optionalTrunkModels.clear()
                    it.modelList.forEach {
                        // Codes are compared as integers on both sides. A server code with no
                        // dictionary entry is skipped, and the optional list keeps the server's
                        // order.
                        val model = it.toInt()
                        fragment.trunkModelList.firstOrNull {
                            it.value.toInt() == model
                        }?.also {
                            fragment.optionalTrunkModels.add(it)
                        }
                    }

                    //显示车辆型号选择
                    fragment.showSelectDialog(2, fragment.optionalTrunkModels, fragment.mSelectPosition)
                }

                // The three checks are independent, so if more than one flag were set, each
                // matching dialog would be shown in turn.
                if (fragment.isSelectColor) {
                    fragment.isSelectColor = false
                    fragment.optionalTrunkColors.clear()
                    it.colorList.forEach {
                        val color = it.toInt()
                        fragment.trunkColorList.firstOrNull {
                            it.value.toInt() == color
                        }?.also {
                            fragment.optionalTrunkColors.add(it)
                        }
                    }

                    //显示车辆颜色选择
                    fragment.showSelectDialog(0, fragment.optionalTrunkColors, fragment.mSelectPosition)
                }

                if (fragment.isSelectLength) {
                    fragment.isSelectLength = false
                    fragment.optionalTrunkLengths.clear()
                    it.lengthList.forEach {
                        // Lengths are matched as Doubles rather than Ints, so a fractional length
                        // such as 9.6 keeps its fraction in the comparison.
                        val length = it.toDouble()
                        fragment.trunkLengthList.firstOrNull {
                            it.value.toDouble() == length
                        }?.also {
                            fragment.optionalTrunkLengths.add(it)
                        }
                    }

                    //显示车辆长度选择
                    fragment.showSelectDialog(4, fragment.optionalTrunkLengths, fragment.mSelectPosition)
                }
            }
        }
    }
}
