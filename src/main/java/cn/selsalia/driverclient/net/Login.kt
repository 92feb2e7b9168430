package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.login.bean.LoginBody

/**
 * @description 登录接口
 * @methodName login
 * @param body [LoginBody] 登录请求体
 * @return BaseResponse<LoginResponse>
 */
suspend fun login(body: LoginBody) = RemoteDataSource.apiService.login(body)
