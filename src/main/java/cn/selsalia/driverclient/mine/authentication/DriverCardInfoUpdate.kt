/*
 * Stores a licence OCR result on the activity, redraws the form from it and copies it into the
 * request; with null data, updateView returns early.
 */
package cn.selsalia.driverclient.mine.authentication

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.mine.authentication.bean.DriverCardInfo

internal class DriverCardInfoUpdate(private val activity: DriverAuthenticationActivity, private val apiResult: ApiResult<DriverCardInfo>) : () -> Unit {
    override fun invoke() {
        activity.mDriverCardInfo = apiResult.data
        activity.updateView()
        activity.updateDriverRequest(activity.mDriverCardInfo)
    }
}
