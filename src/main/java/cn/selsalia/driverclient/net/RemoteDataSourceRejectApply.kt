/*
 * Forwards the BindBody unchanged to RemoteDataSource.apiService.rejectApply and returns its
 * BaseResponse-wrapped Boolean.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.carleader.bean.BindBody

suspend fun rejectApply(body:BindBody):BaseResponse<Boolean> = RemoteDataSource.apiService.rejectApply(body)
