/*
 * Hands the complaint body straight to the shared API service, suspending until its result comes
 * back.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.suggestion.bean.ComplaintBody

suspend fun RemoteDataSource.addComplaint(body: ComplaintBody) =
        apiService.addComplaint(body)
