/*
 * Callback that logs the fetched waybill, stores it on the activity, and redraws the views when
 * data is present.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.waybill.bean.WaybillInfo
import com.blankj.utilcode.util.LogUtils

internal class WaybillDetailInfoUpdate(
    private val activity: WaybillDetailActivity,
    private val result: ApiResult<WaybillInfo>,
) : () -> Unit {
    public override fun invoke() {
            LogUtils.dTag(activity.getTAG(),"运单详情:${result.data}")
        // The waybill is stored even when it is null, which clears the previous info while leaving
        // the views unchanged.
        activity.mWaybillInfo = result.data


        result.data?.also(activity::updateView)
    }
}
