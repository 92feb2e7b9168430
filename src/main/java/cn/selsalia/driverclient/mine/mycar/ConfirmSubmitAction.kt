/*
 * Chooses how to submit from a Boolean API result. Null data submits at once. False shows a dialog
 * with an overload-liability notice plus a plate and load reminder. True shows the reminder alone.
 * In both dialog cases submit runs only from the positive button, and no callback is set for the
 * negative one.
 */
package cn.selsalia.driverclient.mine.mycar

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.view.dialog.JsCommonDialog

/**
 * 提交前的确认提示
 */
class ConfirmSubmitAction(
    private val result: ApiResult<Boolean>,
    private val fragment: ConfirmTrailerInfoFragment
) :
    () -> Unit {
    override fun invoke() {
        if (result.data == null) {
            fragment.submit()
        } else if (result.data == false) {
            JsCommonDialog.Builder()
                .setTitle("提示")
                .setContent("1.郑重告知：因驾驶员/用户个人原因导致车辆超载，产生的一切责任由驾驶员/用户自己承担，本平台不承担任何责任。\n2.请确认车牌号和核定载质量是否正确，如果错误会影响结算")
                .showNegativeButton(true)
                .setNegativeTextColor(R.color.ui_323233)
                .setPositiveCallback {
                    fragment.submit()
                }
                .showOnFragment(fragment)

        } else {
            JsCommonDialog.Builder()
                .setTitle("提示")
                .setContent("请确认车牌号和核定载质量是否正确，如果错误会影响结算")
                .showNegativeButton(true)
                .setNegativeTextColor(R.color.ui_323233)
                .setPositiveCallback {
                    fragment.submit()
                }
                .showOnFragment(fragment)
        }
    }
}
