/*
 * Suspends on apiService.publishShare with the ShareBody given at construction, returning the
 * Boolean-typed response.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.home.bean.ShareBody

internal class PublishShareRequest(private val body: ShareBody) {
    suspend operator fun invoke(): BaseResponse<Boolean> {
        return RemoteDataSource.apiService.publishShare(body)
    }
}
