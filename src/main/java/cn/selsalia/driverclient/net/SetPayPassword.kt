package cn.selsalia.driverclient.net

/**
 * 设置支付密码
 * @param payPassword String 支付密码
 * @return BaseResponse<Boolean> 是否成功
 */
suspend fun setPayPassword(payPassword: String): BaseResponse<Boolean> {
    // The payPassword is forwarded as given; empty strings aren't rejected before the call.
    return RemoteDataSource.apiService.setPayPassword(payPassword)
}
