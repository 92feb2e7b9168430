/*
 * Forwards a BindBody to the API service's autoAgreeApply call and returns that result unchanged.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.carleader.bean.BindBody

suspend fun RemoteDataSource.autoAgreeApply(body: BindBody) =
        apiService.autoAgreeApply(body)
