/*
 * Calls RemoteDataSource.autoInviteDriver with the stored body; run suspends until the flow
 * completes and passes each result to AutoInviteDriverCollector.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.mine.carleader.bean.BindBody
import cn.selsalia.driverclient.net.RemoteDataSource

class AutoInviteDriverAction(private val body: BindBody, private val viewModel: CarViewModel) {
    suspend fun run(){
        val result = RemoteDataSource.autoInviteDriver(body)
        result.collect(AutoInviteDriverCollector(viewModel))
    }
}
