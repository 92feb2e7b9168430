/*
 * Forwards a BindBody to the API service's autoInviteDriver call, suspending and returning its
 * result unchanged.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.carleader.bean.BindBody

suspend fun RemoteDataSource.autoInviteDriver(body: BindBody) =
        apiService.autoInviteDriver(body)
