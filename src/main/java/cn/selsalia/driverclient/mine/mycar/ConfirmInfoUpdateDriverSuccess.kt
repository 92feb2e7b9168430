/*
 * Callback run after driver info is updated: shows a toast, then returns RESULT_OK to the hosting
 * activity and closes it.
 */
package cn.selsalia.driverclient.mine.mycar

import android.app.Activity

import cn.selsalia.driverclient.utils.showShortToast

/**
 * 更新司机信息成功
 */
internal class ConfirmInfoUpdateDriverSuccess(
    private val fragment: ConfirmInfoFragment
) : () -> Unit {

    override fun invoke() {
        showShortToast("更新司机信息成功")
        val activity = fragment.requireActivity()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
