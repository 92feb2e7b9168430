/*
 * Collects the flow from RemoteDataSource.captainHandleUnBind with a CaptainHandleUnBindCollector
 * bound to the view model, suspending until the flow ends.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.mine.carleader.bean.BindBody
import cn.selsalia.driverclient.net.RemoteDataSource

suspend fun captainHandleUnBind(body: BindBody, model: CarViewModel) {
    RemoteDataSource.captainHandleUnBind(body)
        .collect(CaptainHandleUnBindCollector(model))
}
