/*
 * Suspends until the driver query flow completes; DriverInfoCollector forwards each result.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.net.RemoteDataSource

internal suspend fun CarViewModel.collectDriverInfo(mobile: String) =
    RemoteDataSource.queryDriverInfo(mobile).collect(DriverInfoCollector(this))
