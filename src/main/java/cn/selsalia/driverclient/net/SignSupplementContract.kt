/*
 * Asks apiService to sign a waybill's supplementary contract and returns the ContractSignStatus
 * response without any local checks.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.waybill.bean.ContractSignStatus

/**
 * 签署补充合同
 * @param waybillId 运单ID
 * @return BaseResponse<ContractSignStatus>
 */
suspend fun signSupplementContract(waybillId: Int): BaseResponse<ContractSignStatus> {
    return RemoteDataSource.apiService.signSupplementContract(waybillId)
}
