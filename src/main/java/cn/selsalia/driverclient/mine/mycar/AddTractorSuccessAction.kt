/*
 * Shows a success toast for the added driver info, sets the hosting activity's result to RESULT_OK
 * and finishes it, so the screen that launched it gets an OK result.
 */
package cn.selsalia.driverclient.mine.mycar

import android.app.Activity
import cn.selsalia.driverclient.utils.showShortToast

/**
 * 添加司机信息成功
 */
class AddTractorSuccessAction(private val fragment: ConfirmTrailerInfoFragment) : () -> Unit {
    override fun invoke() {
        showShortToast("添加司机信息成功")
        fragment.requireActivity().setResult(Activity.RESULT_OK)
        fragment.requireActivity().finish()
    }
}
