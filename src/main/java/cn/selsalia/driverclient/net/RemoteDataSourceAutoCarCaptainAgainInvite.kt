/*
 * Passes a BindBody unchanged to the API service's autoCarCaptainAgainInvite call and returns its
 * suspending result.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.carleader.bean.BindBody

suspend fun RemoteDataSource.autoCarCaptainAgainInvite(body: BindBody) =
        apiService.autoCarCaptainAgainInvite(body)
