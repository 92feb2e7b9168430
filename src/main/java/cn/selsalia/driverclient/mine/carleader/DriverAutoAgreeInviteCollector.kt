/*
 * Forwards every boolean ApiResult it is handed, unchanged, to the view model's
 * driverAutoAgreeInvite, with nothing filtered or transformed on the way.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

class DriverAutoAgreeInviteCollector(private val model: CarViewModel) : FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        model.driverAutoAgreeInvite.emit(value)
    }
}
