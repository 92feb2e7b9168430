/*
 * Suspends while the log body is sent to the API service, then returns its response.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.bean.UploadLogBody

suspend fun uploadLog(body: UploadLogBody): BaseResponse<Boolean> {
    return RemoteDataSource.apiService.uploadLog(body)
}
