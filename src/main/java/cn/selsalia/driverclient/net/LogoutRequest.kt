/*
 * Suspends on apiService.logout and returns its Boolean-typed BaseResponse unchanged.
 */
package cn.selsalia.driverclient.net

internal class LogoutRequest {
    suspend operator fun invoke(): BaseResponse<Boolean> {
        return RemoteDataSource.apiService.logout()
    }
}
