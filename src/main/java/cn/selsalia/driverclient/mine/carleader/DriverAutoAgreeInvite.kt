/*
 * Collects RemoteDataSource.driverAutoAgreeInvite's flow so each boolean result reaches the view
 * model's driverAutoAgreeInvite, suspending until the flow completes.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.mine.carleader.bean.BindBody
import cn.selsalia.driverclient.net.RemoteDataSource

suspend fun driverAutoAgreeInvite(body: BindBody, model: CarViewModel) {
    RemoteDataSource.driverAutoAgreeInvite(body)
        .collect(DriverAutoAgreeInviteCollector(model))
}
