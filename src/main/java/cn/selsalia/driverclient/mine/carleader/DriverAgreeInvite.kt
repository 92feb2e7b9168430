/*
 * Collects RemoteDataSource.driverAgreeInvite's flow so each result lands in the view model's
 * driverAgreeInviteUrl, suspending until the flow completes.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.mine.carleader.bean.BindBody
import cn.selsalia.driverclient.net.RemoteDataSource

suspend fun driverAgreeInvite(body: BindBody, model: CarViewModel) {
    RemoteDataSource.driverAgreeInvite(body)
        .collect(DriverAgreeInviteCollector(model))
}
