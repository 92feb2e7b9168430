/*
 * Forwards every boolean ApiResult it is handed, unchanged, to the view model's
 * driverHandleUnbindResult, with no result filtered, mapped or dropped here.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

class DriverHandleUnBindCollector(private val model: CarViewModel) : FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        model.driverHandleUnbindResult.emit(value)
    }
}
