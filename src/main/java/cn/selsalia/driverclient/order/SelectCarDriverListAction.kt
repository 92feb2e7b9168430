package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.order.bean.TransportDriverInfo
import cn.selsalia.driverclient.utils.showEmptyView

internal class SelectCarDriverListAction(
    private val activity: SelectCarActivity,
    private val result: ApiResult<List<TransportDriverInfo>>
) : Function0<Unit> {
    override fun invoke() {
        // Null data is stored as an empty list, so mDriverList is never null after this.
        activity.mDriverList = result.data ?: emptyList()
        if (result.data.isNullOrEmpty()) {
            activity.mAdapter.showEmptyView(activity, "未搜索到司机信息")
        } else {
            activity.mAdapter.isShowFreightInput = activity.mUnitPriceIsNull
            activity.mAdapter.orderInfo = activity.mOrderInfo
            // Only entries belonging to the current user, as their captain, are listed
            val filterList = arrayListOf<TransportDriverInfo>()
            result.data.orEmpty().forEach {
                // If mUserInfo is null, only entries with a null captainUserId match.
                if (it.captainUserId == activity.mUserInfo?.id) {
                    filterList.add(it)
                }
            }
            // The rows and mDriverList stay alike, as clearSelect reads a row's position there.
            activity.mDriverList = filterList
            // The list can end up empty even when the response was not.
            activity.mAdapter.setList(filterList)
        }
    }
}
