/*
 * Callback run after a driver is added: shows a toast, then returns RESULT_OK to the hosting
 * activity and closes it.
 */
package cn.selsalia.driverclient.mine.mycar

import android.app.Activity

import cn.selsalia.driverclient.utils.showShortToast

/**
 * 添加司机信息成功
 */
internal class ConfirmInfoAddDriverSuccess(
    private val fragment: ConfirmInfoFragment
) : () -> Unit {

    override fun invoke() {
        showShortToast("添加司机信息成功")
        val activity = fragment.requireActivity()
        // The result has to be set before finish so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
