/*
 * Acts as the error action for road transport licence OCR. One exact message fills an empty
 * licence info through the fragment, so the uploaded photo is still shown and stored. Any other
 * message is shown as a toast.
 */
package cn.selsalia.driverclient.mine.mycar

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.mine.authentication.bean.RoadTransportLicenseInfo
import cn.selsalia.driverclient.utils.showShortToast

internal class RoadLicenseImageErrorAction(
    private val apiResult: ApiResult<RoadTransportLicenseInfo>,
    private val fragment: CarDetailFragment
) : () -> Unit {
    override fun invoke() {
        if (apiResult.message == "非支持的图片类型或图片质量差") {
            fragment.updateRoadTransportLicenseInfo(RoadTransportLicenseInfo())
        } else {
            showShortToast(apiResult.message)
        }
    }

}
