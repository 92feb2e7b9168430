/*
 * Sends each result of the remote driverRejectInvite request to the view model's
 * driverRejectInvite, returning only once collection finishes.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.mine.carleader.bean.BindBody
import cn.selsalia.driverclient.net.RemoteDataSource

suspend fun driverRejectInvite(body: BindBody, viewModel: CarViewModel) = RemoteDataSource.driverRejectInvite(body).collect {
    viewModel.driverRejectInvite .emit(it)
}
