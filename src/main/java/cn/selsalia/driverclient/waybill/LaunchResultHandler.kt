/*
 * Handles a boolean API result for the activity: one code triggers a trunk and trailer reload, and
 * any other code shows the message.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.waybill.bean.WaybillInfo

/**
 * 结果码含 1002020118 时重新查询司机的车头挂车，否则提示错误信息
 */
internal class LaunchResultHandler(
    var result: ApiResult<Boolean>,
    var activity: ConfirmArrivedActivity
) : () -> Unit {
    override fun invoke() {
        when {
            // The code is matched as a substring of its decimal text, so longer codes containing
            // these digits also match.
            result.code.toString()
                .contains("1002020118") -> {
                activity.showLoading()
                // A missing driver or car ID is sent as -1.
                activity.mViewModel.getDriverTrunkTrailers(
                    activity.mWaybillInfo.driverId ?: -1,
                    activity.mWaybillInfo.carId ?: -1
                )
            }

            else -> {
                showShortToast(result.message.orEmpty())
            }
        }
    }
}
