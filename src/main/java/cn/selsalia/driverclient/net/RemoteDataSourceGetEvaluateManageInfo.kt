/*
 * Suspending pass-through that hands type unchanged to
 * RemoteDataSource.apiService.getEvaluateManageInfo and returns its EvaluateManageInfo response.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.suggestion.bean.EvaluateManageInfo

suspend fun getEvaluateManageInfo(type: Int): BaseResponse<EvaluateManageInfo> =
    RemoteDataSource.apiService.getEvaluateManageInfo(type)
