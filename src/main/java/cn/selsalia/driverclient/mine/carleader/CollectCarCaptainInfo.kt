package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.net.RemoteDataSource

/**
 * Suspends until the query flow completes; each result goes through CarCaptainInfoCollector.
 */
internal suspend fun CarViewModel.collectCarCaptainInfo(mobile: String) =
    RemoteDataSource.queryCarCaptainInfo(mobile).collect(CarCaptainInfoCollector(this))
