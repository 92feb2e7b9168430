/*
 * Passes typeEnum through to getAppVersion on the API service and returns the AppVersionInfo
 * response.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.index.bean.AppVersionInfo

/**
 * 获取版本信息
 */
suspend fun getAppVersion(typeEnum: Int): BaseResponse<AppVersionInfo> {
    return RemoteDataSource.apiService.getAppVersion(typeEnum)
}
