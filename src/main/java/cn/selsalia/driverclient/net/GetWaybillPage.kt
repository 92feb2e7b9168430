package cn.selsalia.driverclient.net

/**
 * @description 分页查询运单
 * @methodName getWaybillPage
 * @param pageNo Int 页码
 * @param pageSize Int 每页数量
 * @param status Int 状态
 * @param statusList Array<out Int> 多种状态
 * @param waybillNumber 运单号
 * @param startingAddress 起运地
 * @param finalAddress 目的地
 * @param consignorMessage 托运商信息
 * @param consigneeMessage 收货商信息
 * @param queryView String 查询视图
 * @return BaseResponse<WaybillListResponse>
 */
suspend fun getWaybillPage(
    pageNo: Int,
    pageSize: Int,
    status: Int?,
    statusList: Array<out Int?>?,
    waybillNumber: String?,
    startingAddress: String?,
    finalAddress: String?,
    consignorMessage: String?,
    consigneeMessage: String?,
    queryView: String?
) = RemoteDataSource.apiService.getWaybillPage(
    pageNo,
    pageSize,
    status,
    statusList,
    waybillNumber,
    startingAddress,
    finalAddress,
    consignorMessage,
    consigneeMessage,
    queryView
)
