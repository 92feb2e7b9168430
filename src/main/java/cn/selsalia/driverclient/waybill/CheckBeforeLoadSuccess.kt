/*
 * Handles a successful pre-load check. Location starts only when the driver is reported not
 * transporting and no truck is reported; otherwise a toast explains which one is busy.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.waybill.bean.CheckBeforeLoadResult
import com.blankj.utilcode.util.LogUtils

internal class CheckBeforeLoadSuccess(
    private val activity: ConfirmLoadActivity,
    private val result: ApiResult<CheckBeforeLoadResult>
) : () -> Unit {
    override fun invoke() {
        LogUtils.aTag(activity.getTAG(), "装车前置校验成功")
        // A null data payload does nothing: no location start and no toast.
        result.data?.apply {
            // Location needs driverTransportStatus to be exactly false, since null fails this
            // test, and trunkTransportStatus to be null.
            if (driverTransportStatus == false && trunkTransportStatus == null)  {
                activity.showLoading()
                activity.startLocation()
            } else {
                // Example: driver true and trunk set gives both messages joined by a newline.
                // Driver null and trunk set gives only the vehicle message.
                showShortToast(
                    (if (driverTransportStatus == true) "正在运输其他运单，待卸车后重试" else "") +
                            (if (driverTransportStatus == true && trunkTransportStatus != null) "\n" else "") +
                            if (trunkTransportStatus != null) "车辆${trunkTransportStatus}" + "正在运输其他运单，待卸车后重试" else ""
                )
            }
        }
    }

}
