/*
 * Stores a qualification OCR result on the activity, shows it with the uploaded image, then copies
 * it into the request and the snapshot; null data leaves the request untouched.
 */
package cn.selsalia.driverclient.mine.authentication

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.mine.authentication.bean.QualificationInfo

internal class QualificationInfoUpdate(private val activity: DriverAuthenticationActivity, private val apiResult: ApiResult<QualificationInfo>) : () -> Unit {
    override fun invoke() {
        activity.mQualificationInfo = apiResult.data
        activity.updateQualificationView(activity.mQualificationInfo)
        activity.updateDriverRequest(activity.mQualificationInfo)
    }
}
