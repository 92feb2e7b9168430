package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.waybill.bean.ContractSignStatus

/**
 * 抢单
 * @param carId 车辆ID
 * @param driverUserId 司机用户ID
 * @param mark 标记
 * @param orderId 订单ID
 * @param trailerCarId 挂车ID
 * @param unitPrice 单价
 * @return BaseResponse<ContractSignStatus> 签约状态
 */
suspend fun takeRobOrder(
    carId: Int,
    driverUserId: Int,
    mark: Boolean,
    orderId: Int,
    trailerCarId: Int?,
    unitPrice: Double?
): BaseResponse<ContractSignStatus> {
    // Null trailerCarId and unitPrice are passed on as null. The carId, driverUserId and orderId
    // are all Int, so reordering these arguments would compile and silently swap them.
    return RemoteDataSource.apiService.takeRobOrder(
        carId, driverUserId, mark, orderId, trailerCarId, unitPrice
    )
}
