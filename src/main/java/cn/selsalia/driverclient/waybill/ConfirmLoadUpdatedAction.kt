/*
 * Reacts to a successful update by toasting it and moving on to confirmLoading.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.utils.showShortToast

internal class ConfirmLoadUpdatedAction(
    private val activity: ConfirmLoadActivity
) : () -> Unit {
    override fun invoke() {
        showShortToast("更新成功")
        activity.confirmLoading()
    }
}
