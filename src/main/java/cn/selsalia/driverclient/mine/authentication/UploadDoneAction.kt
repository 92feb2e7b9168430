/*
 * Shows the upload result's message as a toast and hides the loading indicator that uploadFile
 * showed.
 */
package cn.selsalia.driverclient.mine.authentication

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.bean.UploadResponse
import cn.selsalia.driverclient.utils.showShortToast

internal class UploadDoneAction(private val apiResult: ApiResult<UploadResponse>, private val activity: DriverAuthenticationActivity) : () -> Unit {
    override fun invoke() {
        showShortToast(apiResult.message)
        activity.hideLoading()
    }
}
