package cn.selsalia.driverclient.net

/**
 * 签约并抢单
 * @param contractId String 合同ID
 * @param waybillId Int 运单ID
 * @return BaseResponse<String>
 */

suspend fun takeOrderSignContract(contractId: String, waybillId: Int): BaseResponse<String> {
    // Same arguments as takeOrderAutoSignContract, but the payload is a String, not a Boolean.
    return RemoteDataSource.apiService.takeOrderSignContract(contractId, waybillId)
}
