/*
 * Handles the driver info fetched after a car is saved. If no qualification license URL is on
 * file, it prompts for an upload; otherwise it returns RESULT_OK and closes the activity.
 */
package cn.selsalia.driverclient.mine.mycar

import android.app.Activity

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.mine.authentication.bean.DriverInfo

/**
 * 检测运输资质
 */
internal class ConfirmInfoQualificationCheck(
    private val apiResult: ApiResult<DriverInfo>,
    private val fragment: ConfirmInfoFragment
) : () -> Unit {

    override fun invoke() {
        // When data is null nothing happens: no prompt is shown and the activity stays open.
        apiResult.data?.also {
            if (it.qualificationLicenseUrl.isNullOrEmpty()) { //资质证信息不存在
                fragment.showRemindUploadQualification() //需要上传运输资质
            } else {
                val activity = fragment.requireActivity()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
