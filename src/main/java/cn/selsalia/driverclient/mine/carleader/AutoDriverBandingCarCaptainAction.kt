/*
 * Calls RemoteDataSource.autoDriverBandingCarCaptain with a BindingBody, not the BindBody the
 * other actions take, and hands each result to AutoDriverBandingCarCaptainCollector.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.mine.carleader.bean.BindingBody
import cn.selsalia.driverclient.net.RemoteDataSource

class AutoDriverBandingCarCaptainAction(private val body: BindingBody, private val viewModel: CarViewModel) {
    suspend fun run(){
        val result = RemoteDataSource.autoDriverBandingCarCaptain(body)
        result.collect(AutoDriverBandingCarCaptainCollector(viewModel))
    }
}
