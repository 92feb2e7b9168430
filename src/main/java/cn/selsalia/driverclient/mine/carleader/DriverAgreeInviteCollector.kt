/*
 * Forwards every ApiResult string it is handed, unchanged, to the view model's
 * driverAgreeInviteUrl, where observers of the model read it.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

class DriverAgreeInviteCollector(private val model: CarViewModel) : FlowCollector<ApiResult<String>> {
    override suspend fun emit(value: ApiResult<String>) {
        model.driverAgreeInviteUrl.emit(value)
    }
}
