/*
 * Relays every ApiResult string it is handed, unchanged, to the view model's captainInviteAgainUrl
 * so that field's observers see it.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

class CarCaptainAgainInviteCollector(private val model: CarViewModel) : FlowCollector<ApiResult<String>> {
    override suspend fun emit(value: ApiResult<String>) {
        model.captainInviteAgainUrl.emit(value)
    }
}
