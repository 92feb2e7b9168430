package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.authentication.bean.UserIdentityBean

/**
 *@desc: 获取用户认证信息
 */
suspend fun getUserIdentity(): BaseResponse<UserIdentityBean?> =
    RemoteDataSource.apiService.getUserIdentity()
