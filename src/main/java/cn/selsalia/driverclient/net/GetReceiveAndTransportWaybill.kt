package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.waybill.bean.WaybillInfo

/**
 *@desc:  获取已接单及派送中的订单列表
 */
suspend fun getReceiveAndTransportWaybill(): BaseResponse<List<WaybillInfo>?> =
    RemoteDataSource.apiService.getReceivedAndTransferWaybillPage()
