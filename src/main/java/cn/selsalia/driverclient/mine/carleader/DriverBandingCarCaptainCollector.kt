/*
 * Forwards every ApiResult string it is handed, unchanged, to the view model's
 * bandingCarCaptainUrl for whatever observes that field.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

class DriverBandingCarCaptainCollector(private val model: CarViewModel) : FlowCollector<ApiResult<String>> {
    override suspend fun emit(value: ApiResult<String>) {
        model.bandingCarCaptainUrl.emit(value)
    }
}
