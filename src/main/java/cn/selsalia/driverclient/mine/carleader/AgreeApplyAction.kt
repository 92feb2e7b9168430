/*
 * Calls RemoteDataSource.agreeApply with the stored body and collects the resulting flow, passing
 * each result to a new AgreeApplyCollector.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.mine.carleader.bean.BindBody
import cn.selsalia.driverclient.net.RemoteDataSource

class AgreeApplyAction(private val  body: BindBody, private val viewModel: CarViewModel) {
    suspend fun run(){
        val result = RemoteDataSource.agreeApply(body)
        result.collect(AgreeApplyCollector(viewModel))
    }
}
