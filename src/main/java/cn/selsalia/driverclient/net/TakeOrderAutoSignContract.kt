package cn.selsalia.driverclient.net

/**
 * 自动签约-抢单
 * @param contractId 合同ID
 * @param waybillId 运单ID
 * @return BaseResponse<Boolean> 是否成功
 */
suspend fun takeOrderAutoSignContract(contractId: String, waybillId: Int): BaseResponse<Boolean> {
    // The contractId goes before the waybillId, matching the service call's parameter order.
    return RemoteDataSource.apiService.takeOrderAutoSignContract(contractId, waybillId)
}
