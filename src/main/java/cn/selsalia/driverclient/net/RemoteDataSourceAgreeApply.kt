/*
 * Forwards a BindBody to the API service's agreeApply call, suspending and returning its result
 * unchanged.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.carleader.bean.BindBody

suspend fun RemoteDataSource.agreeApply(body: BindBody) =
        apiService.agreeApply(body)
