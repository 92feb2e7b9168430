/*
 * Forwards the MarkReadBody unchanged to RemoteDataSource.apiService and returns its
 * BaseResponse-wrapped Boolean.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.index.bean.MarkReadBody

suspend fun readPopupMessage(body:MarkReadBody):BaseResponse<Boolean> = RemoteDataSource.apiService.readPopupMessage(body)
