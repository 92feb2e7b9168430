package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.login.bean.SmsCodeRequestBody

/**
 *@desc: 获取验证码
 */
suspend fun getSmsCode(body: SmsCodeRequestBody): BaseResponse<Boolean> =
    RemoteDataSource.apiService.getSmsCode(body)
