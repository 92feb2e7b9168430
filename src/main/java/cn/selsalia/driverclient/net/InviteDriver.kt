package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.carleader.bean.BindBody

/**
 * @description 邀请司机
 * @methodName inviteDriver
 * @param body BindBody 请求值
 * @return BaseResponse<String>
 */
suspend fun inviteDriver(body: BindBody) = RemoteDataSource.apiService.inviteDriver(body)
