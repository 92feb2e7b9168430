/*
 * Sends the driver info object unchanged through the shared API service's addDiver call and
 * returns its result.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.authentication.bean.DriverInfo

suspend fun RemoteDataSource.addDiver(info: DriverInfo) =
        apiService.addDiver(info)
