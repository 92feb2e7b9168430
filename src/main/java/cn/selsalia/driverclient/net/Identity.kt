package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.authentication.bean.UserIdentityBean

/**
 * @description 提交身份信息
 * @methodName identity
 * @param body UserIdentityBean
 * @return BaseResponse<String>
 */
suspend fun identity(body: UserIdentityBean) = RemoteDataSource.apiService.identity(body)
