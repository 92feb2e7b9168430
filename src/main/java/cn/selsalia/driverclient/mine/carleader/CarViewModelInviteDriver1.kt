/*
 * Forwards each result of the remote inviteDriver request, in order, into the view model's
 * inviteDriverUrl.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.mine.carleader.bean.BindBody
import cn.selsalia.driverclient.net.RemoteDataSource

suspend fun inviteDriver(body: BindBody, viewModel: CarViewModel) = RemoteDataSource.inviteDriver(body).collect {
    viewModel.inviteDriverUrl .emit(it)
}
