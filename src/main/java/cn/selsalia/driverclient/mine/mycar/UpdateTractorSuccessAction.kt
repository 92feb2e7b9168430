/*
 * Shows a success toast for the updated driver info, sets the hosting activity's result to
 * RESULT_OK and finishes it.
 */
package cn.selsalia.driverclient.mine.mycar

import android.app.Activity
import cn.selsalia.driverclient.utils.showShortToast

/**
 * 修改司机信息成功
 */
class UpdateTractorSuccessAction(private val fragment: ConfirmTrailerInfoFragment) : () -> Unit {
    override fun invoke() {
        showShortToast("司机信息修改成功")
        fragment.requireActivity().setResult(Activity.RESULT_OK)
        fragment.requireActivity().finish()
    }
}
