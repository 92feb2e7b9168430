/*
 * Forwards each result of the remote driverOrCaptainUnbind call into the same unbindResult that
 * driverHandleUnBind feeds, so observers receive results from both unbind paths.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.mine.carleader.bean.UnBindBody
import cn.selsalia.driverclient.net.RemoteDataSource

suspend fun driverOrCaptainUnbind(body: UnBindBody, viewModel: CarViewModel) {
    RemoteDataSource.driverOrCaptainUnbind(body).collect {
        viewModel.unbindResult.emit(it)
    }
}
