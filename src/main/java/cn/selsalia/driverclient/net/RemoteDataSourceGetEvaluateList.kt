/*
 * Suspending wrapper that passes pageNo, pageSize and type unchanged to
 * RemoteDataSource.apiService.getEvaluateList and returns its BaseResponse.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.suggestion.bean.EvaluateResponse

suspend fun getEvaluateList(pageNo: Int, pageSize: Int, type: Int): BaseResponse<EvaluateResponse> =
    RemoteDataSource.apiService.getEvaluateList(pageNo, pageSize, type)
