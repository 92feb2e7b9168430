/*
 * Calls RemoteDataSource.autoAgreeApply with the stored body and collects the flow, passing each
 * result to a new AutoAgreeApplyCollector.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.mine.carleader.bean.BindBody
import cn.selsalia.driverclient.net.RemoteDataSource

class AutoAgreeApplyAction(private val  body: BindBody, private val viewModel: CarViewModel) {
    suspend fun run(){
        val result = RemoteDataSource.autoAgreeApply(body)
        result.collect(AutoAgreeApplyCollector(viewModel))
    }
}
