/*
 * Passes the evaluation body directly to the shared API service and returns that suspending call's
 * result.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.suggestion.bean.EvaluateBody

suspend fun RemoteDataSource.addEvaluate(body: EvaluateBody) =
        apiService.addEvaluate(body)
