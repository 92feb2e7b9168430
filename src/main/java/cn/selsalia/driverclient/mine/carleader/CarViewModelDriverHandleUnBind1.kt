/*
 * Forwards every result of the remote driverHandleUnBind call, in order, into the view model's
 * unbindResult, returning once that flow completes.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.mine.carleader.bean.BindBody
import cn.selsalia.driverclient.net.RemoteDataSource

suspend fun driverHandleUnBind(body: BindBody, viewModel: CarViewModel) {
    RemoteDataSource.driverHandleUnBind(body).collect {
        viewModel.unbindResult.emit(it)
    }
}
