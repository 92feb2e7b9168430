/*
 * Sends the BindingBody through RemoteDataSource.driverBandingCarCaptain and collects that flow so
 * each result reaches bandingCarCaptainUrl, suspending until it completes.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.mine.carleader.bean.BindingBody
import cn.selsalia.driverclient.net.RemoteDataSource

suspend fun driverBandingCarCaptain(body: BindingBody, model: CarViewModel) {
    RemoteDataSource.driverBandingCarCaptain(body)
        .collect(DriverBandingCarCaptainCollector(model))
}
