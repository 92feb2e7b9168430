/*
 * Calls RemoteDataSource.autoCarCaptainAgainInvite with the stored body; run suspends while
 * collecting and sends each result to AutoCarCaptainAgainInviteCollector.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.mine.carleader.bean.BindBody
import cn.selsalia.driverclient.net.RemoteDataSource

class AutoCarCaptainAgainInviteAction(private val  body: BindBody, private val viewModel: CarViewModel) {
    suspend fun run(){
        val result = RemoteDataSource.autoCarCaptainAgainInvite(body)
        result.collect(AutoCarCaptainAgainInviteCollector(viewModel))
    }
}
