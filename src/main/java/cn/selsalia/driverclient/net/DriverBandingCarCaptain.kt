/*
 * Forwards a BindingBody, not a BindBody, to the service's driverBandingCarCaptain call and
 * returns its String response.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.carleader.bean.BindingBody

suspend fun driverBandingCarCaptain(body: BindingBody): BaseResponse<String> {
    return RemoteDataSource.apiService.driverBandingCarCaptain(body)
}
