/*
 * Driver creation success callback: shows a toast, returns RESULT_OK to the caller and finishes
 * the activity.
 */
package cn.selsalia.driverclient.mine.authentication

import android.app.Activity.RESULT_OK
import cn.selsalia.driverclient.utils.showShortToast

internal class CreateDriverSuccess(
    private val activity: DriverAuthenticationActivity
) : () -> Unit {
    override fun invoke() {
        showShortToast("创建司机成功")
        activity.setResult(RESULT_OK)
        activity.finish()
    }
}
