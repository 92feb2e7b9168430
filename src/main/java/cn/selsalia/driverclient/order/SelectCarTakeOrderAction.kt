/*
 * Continues an order grab from a waybill lookup result, or closes the screen once no waybill comes
 * back.
 */
package cn.selsalia.driverclient.order

import android.app.Activity
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.waybill.bean.WaybillInfo

internal class SelectCarTakeOrderAction(private val result: ApiResult<WaybillInfo?>?, private val activity: SelectCarActivity) : Function0<Unit> {
    /**
     * Builds an action with no result, so invoke goes straight to takeOrder.
     */
    constructor(activity: SelectCarActivity) : this(null, activity)

    override fun invoke() {
        // Without a result the order is taken on the current waybill.
        if (result == null) {
            activity.takeOrder()
            return
        }
        if (result.data != null) {
            // mWaybillId is set first so takeOrder uses the returned waybill.
            activity.mWaybillId = result.data!!.id
            activity.takeOrder()
        } else {
            showShortToast("抢单成功")
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
