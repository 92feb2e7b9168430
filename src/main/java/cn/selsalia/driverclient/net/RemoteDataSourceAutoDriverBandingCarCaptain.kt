/*
 * Sends a BindingBody, not a BindBody, to autoDriverBandingCarCaptain on the API service and
 * returns that result.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.carleader.bean.BindingBody

suspend fun RemoteDataSource.autoDriverBandingCarCaptain(body: BindingBody) =
        apiService.autoDriverBandingCarCaptain(body)
