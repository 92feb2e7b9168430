/*
 * Handles a failed qualification OCR. For the exact poor-image message, it still shows the
 * uploaded image with empty fields for manual entry; any other message is shown as a toast.
 */
package cn.selsalia.driverclient.mine.authentication

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.mine.authentication.bean.QualificationInfo
import cn.selsalia.driverclient.utils.showShortToast

internal class QualificationFailure(private val apiResult: ApiResult<QualificationInfo>, private val activity: DriverAuthenticationActivity) : () -> Unit {
    override fun invoke() {
        if (apiResult.message == "非支持的图片类型或图片质量差") {
            activity.updateQualificationView(null)
        } else {
            showShortToast(apiResult.message)
        }
    }
}
