/*
 * Calls the service's exit with no arguments and returns its Boolean response.
 */
package cn.selsalia.driverclient.net

/**
 * 退出登录
 */
suspend fun exit(): BaseResponse<Boolean> {
    return RemoteDataSource.apiService.exit()
}
