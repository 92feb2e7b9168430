/*
 * Decides how to confirm a submission. With no result it submits at once; otherwise it shows a
 * dialog whose positive button submits through ConfirmInfoSubmitAction.
 */
package cn.selsalia.driverclient.mine.mycar

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.view.dialog.JsCommonDialog

/**
 * 提交提醒
 */
internal class ConfirmInfoSubmitPrompt(
    private val result: ApiResult<Boolean>,
    private val fragment: ConfirmInfoFragment
) : () -> Unit {

    override fun invoke() {
        // A null result skips the dialog entirely.
        if (result.data == null) {
            fragment.submit()
        } else {
            // A false result puts the overload-liability notice first as item 1; true shows only
            // the plate and load-mass check.
            val message = if (result.data == false) { //附加超载责任告知
                "1.郑重告知：因驾驶员/用户个人原因导致车辆超载，产生的一切责任由驾驶员/用户自己承担，本平台不承担任何责任。\n2.请确认车牌号和核定载质量是否正确，如果错误会影响结算"
            } else {
                "请确认车牌号和核定载质量是否正确，如果错误会影响结算"
            }
            JsCommonDialog.Builder()
                .setTitle("提示")
                .setContent(message)
                .showNegativeButton(true)
                .setNegativeTextColor(R.color.ui_323233)
                .setPositiveCallback(ConfirmInfoSubmitAction(fragment))
                .showOnFragment(fragment)
        }
    }
}
