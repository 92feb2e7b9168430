/*
 * Runs after a driver update succeeds: it shows a toast, sets RESULT_OK on the fragment's activity
 * and finishes it.
 */
package cn.selsalia.driverclient.mine.mycar

import android.app.Activity.RESULT_OK
import cn.selsalia.driverclient.utils.showShortToast

internal class EditCarSuccessAction(
    private val fragment: CarDetailFragment
) : () -> Unit {
    override fun invoke() {
        showShortToast("司机信息修改成功")
        fragment.mActivity.setResult(RESULT_OK)
        fragment.mActivity.finish()
    }

}
