package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.database.RegionBean
import cn.selsalia.driverclient.index.bean.BannerInfo
import cn.selsalia.driverclient.index.bean.BannerRequestBody
import cn.selsalia.driverclient.login.captcha.CaptchaGetIt
import cn.selsalia.driverclient.login.captcha.CaptchaGetOt
import cn.selsalia.driverclient.mine.bankcard.bean.AccountBalanceInfo
import cn.selsalia.driverclient.mine.bankcard.bean.BankCardInfo
import cn.selsalia.driverclient.mine.carleader.bean.AuthStatus
import cn.selsalia.driverclient.mine.home.bean.AreaInfo
import cn.selsalia.driverclient.mine.suggestion.appeal.AppealInfo

/**
 * Stateless singleton in which every function passes its arguments to apiService unchanged and
 * returns its BaseResponse as is, with no caching, retry or mapping. There is no try/catch here,
 * so any exception thrown by apiService reaches the caller. Each function suspends and must be
 * called from a coroutine.
 */
object RemoteDataSource {

    /**
     * 异步获取滑动验证码
     */
    suspend fun getAsync(body: CaptchaGetOt): BaseResponse<CaptchaGetIt> = apiService.getAsync(body)

    /**
     * 获取首页轮播图
     */
    suspend fun getBannerList(body: BannerRequestBody): BaseResponse<List<BannerInfo>> =
        apiService.getBannerList(body)

    /**
     * 获取区域信息树
     */
    suspend fun getAreaInfoTree(): BaseResponse<List<AreaInfo>> = apiService.getAreaInfoTree()

    /**
     * 获取区域信息列表
     */
    suspend fun getAreaInfoTreeList(): BaseResponse<List<RegionBean>> =
        apiService.getAreaInfoTreeList()

    /**
     * 获取车辆车长队长认证状态及相关用户认证信息
     */
    suspend fun getAuthStatus(): BaseResponse<AuthStatus> = apiService.getAuthStatus()

    /**
     * 获取公司账户余额和资金池余额信息
     */
    suspend fun getBalance(): BaseResponse<AccountBalanceInfo> = apiService.getBalance()

    /**
     * 获取个人账户银行卡信息
     */
    suspend fun getBankCardInfo(): BaseResponse<BankCardInfo> = apiService.getBankCardInfo()

    /**
     * 查看司机下诉单列表
     */
    suspend fun getAppealByDriver(): BaseResponse<List<AppealInfo>> = apiService.getAppealByDriver()

    /**
     * 司机查看诉单详情
     */
    suspend fun getAppealInfo(id: String): BaseResponse<AppealInfo> = apiService.getAppealInfo(id)

    /**
     * 申请（邀请/同意）独立车队长合同url
     */
    suspend fun getApplyOrInviteOrAgreeContractUrl(): BaseResponse<String> =
        apiService.getApplyOrInviteOrAgreeContractUrl()


    /**
     * 申请车队长合同url
     */
    suspend fun getApplyCarCaptainContractUrl(): BaseResponse<String> =
        apiService.getApplyCarCaptainContractUrl()


}
