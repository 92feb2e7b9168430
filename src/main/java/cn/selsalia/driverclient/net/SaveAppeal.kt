/*
 * Submits an AppealBody through apiService.saveAppeal and returns its String response.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.suggestion.appeal.AppealBody

suspend fun saveAppeal(body: AppealBody): BaseResponse<String> {
    return RemoteDataSource.apiService.saveAppeal(body)
}
