/*
 * Forwards a BindBody to driverHandleUnBind on the shared API service; being suspend, it must be
 * called from a coroutine.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.carleader.bean.BindBody

/**
 * 司机解约
 */
suspend fun driverHandleUnBind(body: BindBody): BaseResponse<Boolean> {
    return RemoteDataSource.apiService.driverHandleUnBind(body)
}
