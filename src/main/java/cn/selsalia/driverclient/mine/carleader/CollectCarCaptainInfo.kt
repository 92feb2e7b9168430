package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.net.RemoteDataSource

/**
 * Suspends until the query flow completes; each result goes through CarViewModelQueryCarCaptainInfoCollector.
 */
internal suspend fun CarViewModel.collectCarCaptainInfo(mobile: String) =
    RemoteDataSource.queryCarCaptainInfo(mobile).collect(CarViewModelQueryCarCaptainInfoCollector(this))
