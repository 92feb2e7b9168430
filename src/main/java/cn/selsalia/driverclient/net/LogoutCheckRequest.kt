/*
 * Suspends on apiService.logoutCheck; the LogoutCheckInfo payload type is nullable, so callers
 * must handle null.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.settings.bean.LogoutCheckInfo

internal class LogoutCheckRequest {
    suspend operator fun invoke(): BaseResponse<LogoutCheckInfo?> {
        return RemoteDataSource.apiService.logoutCheck()
    }
}
