/*
 * Takes an order for a waybill ID through apiService and returns its ContractSignStatus response.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.waybill.bean.ContractSignStatus

suspend fun takeOrder(waybillId: Int): BaseResponse<ContractSignStatus> {
    return RemoteDataSource.apiService.takeOrder(waybillId)
}
