/*
 * Collects RemoteDataSource.carCaptainAgainInvite's flow so each ApiResult reaches the view
 * model's captainInviteAgainUrl, suspending until the flow ends.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.mine.carleader.bean.BindBody
import cn.selsalia.driverclient.net.RemoteDataSource

suspend fun carCaptainAgainInvite(body: BindBody, model: CarViewModel) {
    RemoteDataSource.carCaptainAgainInvite(body)
        .collect(CarCaptainAgainInviteCollector(model))
}
