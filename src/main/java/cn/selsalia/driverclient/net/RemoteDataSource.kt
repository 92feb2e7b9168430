package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.bean.UploadLogBody
import cn.selsalia.driverclient.index.bean.BannerRequestBody
import cn.selsalia.driverclient.index.bean.GeoBody
import cn.selsalia.driverclient.index.bean.MarkReadBody
import cn.selsalia.driverclient.login.bean.LoginBody
import cn.selsalia.driverclient.login.bean.OneKeyLoginBody
import cn.selsalia.driverclient.login.bean.PasswordLoginBody
import cn.selsalia.driverclient.login.bean.SmsCodeRequestBody
import cn.selsalia.driverclient.login.bean.UnlockBody
import cn.selsalia.driverclient.login.captcha.CaptchaCheckOt
import cn.selsalia.driverclient.login.captcha.CaptchaGetOt
import cn.selsalia.driverclient.mine.authentication.bean.DriverInfo
import cn.selsalia.driverclient.mine.authentication.bean.OcrRequestBody
import cn.selsalia.driverclient.mine.authentication.bean.UserIdentityBean
import cn.selsalia.driverclient.mine.bankcard.bean.AddBankCardRequestBody
import cn.selsalia.driverclient.mine.bankcard.bean.CashOutBody
import cn.selsalia.driverclient.mine.bankcard.bean.FlowRecordBody
import cn.selsalia.driverclient.mine.carleader.bean.BindBody
import cn.selsalia.driverclient.mine.carleader.bean.BindingBody
import cn.selsalia.driverclient.mine.carleader.bean.UnBindBody
import cn.selsalia.driverclient.mine.home.bean.CommentAndReplyBody
import cn.selsalia.driverclient.mine.home.bean.CommentContentBody
import cn.selsalia.driverclient.mine.home.bean.ReportLocationRequestBody
import cn.selsalia.driverclient.mine.home.bean.ShareBody
import cn.selsalia.driverclient.mine.home.bean.SharePageRequestBody
import cn.selsalia.driverclient.mine.message.bean.MessageRequestBody
import cn.selsalia.driverclient.mine.message.bean.MessageResponse
import cn.selsalia.driverclient.mine.mycar.bean.TrailerDetailInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrunkDetailInfo
import cn.selsalia.driverclient.mine.mycar.bean.VehicleCheckBody
import cn.selsalia.driverclient.mine.route.RouteInfo
import cn.selsalia.driverclient.mine.settings.bean.PasswordBody
import cn.selsalia.driverclient.mine.settings.bean.PayPasswordBody
import cn.selsalia.driverclient.mine.settings.bean.PhoneNumberBody
import cn.selsalia.driverclient.mine.settings.bean.ResetPasswordBody
import cn.selsalia.driverclient.mine.settings.bean.ResetTokenPasswordBody
import cn.selsalia.driverclient.mine.suggestion.appeal.AppealBody
import cn.selsalia.driverclient.mine.suggestion.bean.ComplaintBody
import cn.selsalia.driverclient.mine.suggestion.bean.ConsultBody
import cn.selsalia.driverclient.mine.suggestion.bean.EvaluateBody
import cn.selsalia.driverclient.order.bean.DriverOfferBody
import cn.selsalia.driverclient.order.bean.PayLimitationBody
import cn.selsalia.driverclient.order.bean.SendCarBody
import cn.selsalia.driverclient.order.bean.TransportTrunkInfo
import cn.selsalia.driverclient.order.bean.UpdateWayBillStateBody
import cn.selsalia.driverclient.order.bean.UploadQualificationBody
import cn.selsalia.driverclient.waybill.bean.ConfirmArrivedBody
import cn.selsalia.driverclient.waybill.bean.LoadingBody
import cn.selsalia.driverclient.waybill.bean.PunchOutBody
import cn.selsalia.driverclient.waybill.bean.UpdateWaybillTrailerBody
import cn.selsalia.driverclient.waybill.bean.UploadWaybillPictureBody
import cn.selsalia.driverclient.waybill.bean.WaybillChangeRecord
import cn.selsalia.driverclient.waybill.bean.WaybillStatusBody

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.MultipartBody

/**
 * Each method wraps one ApiService call in data2Flow and returns a cold Flow<ApiResult<T>> that
 * emits exactly one value. The methods are suspend, but calling one does not contact the server;
 * only collecting the returned flow does.
 */
object RemoteDataSource {

	/**
	 * Built on first access, which happens inside the first collected flow, not when this object
	 * is loaded. Kotlin's default lazy is synchronized, so concurrent first requests share one
	 * instance. If createApiService throws, nothing is cached: that request ends as
	 * an ERROR result with code -1 through data2Flow, and the next access tries again.
	 */
	private val apiService: ApiService by lazy { createApiService() }

	/**
	 * 1 block为返回BaseResponse<T>的请求执行体
	 * 2 在请求异常时返回ERROR，code为-1
	 * 3 在请求结果中code字段为401/402时登出账号并返回ERROR
	 * 4 在请求结果中code字段不为0时返回ERROR，带回code与msg
	 * 5 正常返回时为SUCCESS
	 */
	private suspend fun <T> data2Flow(block: suspend () -> BaseResponse<T>): Flow<ApiResult<T>> = flow(Data2FlowBlock(block))

	//========================================================================================================================
	//=================================================================通用=====================================================
	//========================================================================================================================
	suspend fun upload(body: MultipartBody.Part, isImage:Boolean = true, addWatermark:Boolean? = false) = data2Flow { apiService.upload(body,isImage,addWatermark) }

	/**
	 * 日志上传
	 */
	suspend fun uploadLog(body: UploadLogBody) = data2Flow { apiService.uploadLog(body) }

	//========================================================================================================================
	//============================================================登陆相关========================================================
	//========================================================================================================================
	/**
	 * 异步获取滑动验证码
	 */
	suspend fun getAsync(body: CaptchaGetOt) = data2Flow { apiService.getAsync(body) }

	suspend fun checkAsync(body: CaptchaCheckOt) = data2Flow { apiService.checkAsync(body) }

	/**
	 * 获取短信验证码
	 */
	suspend fun getSmsCode(body: SmsCodeRequestBody) = data2Flow { apiService.getSmsCode(body) }

	/**
	 * 用户短信验证码登陆
	 */
	suspend fun login(body: LoginBody) = data2Flow { apiService.login(body) }

	/**
	 * 用户密码登陆
	 */
	suspend fun loginByPassword(body: PasswordLoginBody) = data2Flow { apiService.loginByPassword(body) }

	suspend fun unlockAccount(body: UnlockBody) = data2Flow { apiService.unlockAccount(body) }

	/**
	 * 本机号码一键登陆
	 */
	suspend fun oneKeyLogin(body: OneKeyLoginBody) = data2Flow { apiService.oneKeyLogin(body) }

	/**
	 * 退出登录
	 */
	suspend fun exit() = data2Flow { apiService.exit() }

	/**
	 * 获取用户信息
	 */
	suspend fun getUserInfo() = data2Flow { apiService.getUserInfo() }

	/**
	 * 首页轮播图图片获取
	 */
	suspend fun getBannerList(body: BannerRequestBody) = data2Flow { apiService.getBannerList(body) }

	//========================================================================================================================
	//============================================================个人中心========================================================
	//========================================================================================================================
	/**
	 * 获取用户是否已设置支付密码
	 */
	suspend fun checkPayPasswordIsNull() = data2Flow { apiService.checkPayPasswordIsNull() }

	/**
	 * 检查用户支付密码是否正确
	 */
	suspend fun checkPayPassword(payPassword: String) = data2Flow { apiService.checkPayPassword(payPassword) }

	/**
	 * 设置用户支付密码
	 */
	suspend fun setPayPassword(payPassword: String) = data2Flow { apiService.setPayPassword(payPassword) }

	/**
	 * 修改支付密码
	 */
	suspend fun updatePayPassword(body: PayPasswordBody) =
		data2Flow { apiService.updatePayPassword(body) }

	/**
	 * 验证码修改支付密码
	 */
	suspend fun updatePayPasswordBySmsCode(body: PayPasswordBody) =
		data2Flow { apiService.updatePayPasswordBySmsCode(body) }

	/**
	 * 判断密码是否为空
	 */
	suspend fun checkPasswordIsEmpty() = data2Flow { apiService.checkPasswordIsEmpty() }

	/**
	 * 设置或重置登录密码
	 */
	suspend fun setOrResetPassword(body: ResetPasswordBody) =
		data2Flow { apiService.setOrResetPassword(body) }

	/**
	 * Takes the same PasswordBody as updatePasswordByCode; only the ApiService endpoint differs.
	 */
	suspend fun updatePassword(body: PasswordBody) = data2Flow { apiService.updatePassword(body) }

	/**
	 * 验证码修改登录密码
	 */
	suspend fun updatePasswordByCode(body: PasswordBody) =
		data2Flow { apiService.updatePasswordByCode(body) }

	suspend fun resetTokenUpdatePassword(body: ResetTokenPasswordBody) =
		data2Flow { apiService.resetTokenUpdatePassword(body) }

	/**
	 * 修改主要联系电话
	 */
	suspend fun updatePhoneNumber(body: PhoneNumberBody) =
		data2Flow { apiService.updatePhoneNumber(body) }

	/**
	 * 修改备用联系电话
	 */
	suspend fun updateAlternatePhoneNumber(body: PhoneNumberBody) =
		data2Flow { apiService.updateAlternatePhoneNumber(body) }

	//========================================================================================================================
	//============================================================合同公告========================================================
	//========================================================================================================================
	/**
	 * 公告列表（分页）
	 */
	suspend fun getNoticeList(pageNo: Int, pageSize: Int, appType: Int) =
		data2Flow { apiService.getNoticeList(pageNo, pageSize, appType) }

	/**
	 * noticeType may be null and is forwarded as null, while appType and status are always sent.
	 */
	suspend fun getIndexNoticeList(appType: Int, status: Int, noticeType: Int?) =
		data2Flow { apiService.getIndexNoticeList(appType, status, noticeType) }

	//========================================================================================================================
	//======================================================实名认证/司机信息相关===================================================
	//========================================================================================================================

	/**
	 * 获取个人认证信息
	 */
	suspend fun getPersonalIdentity(type:Int) = data2Flow { apiService.getPersonalIdentity(type) }

	/**
	 * 获取身份认证信息
	 */
	suspend fun getUserIdentity() = data2Flow { apiService.getUserIdentity() }

	/**
	 * 身份证OCR
	 */
	suspend fun idCardOcr(body: OcrRequestBody) = data2Flow { apiService.idCardOcr(body) }

	/**
	 * 获取身份与司机信息
	 */
	suspend fun getIdentityAndDriverInfo() = data2Flow { apiService.getIdentityAndDriverInfo() }

	/**
	 * 身份验证
	 */
	suspend fun identity(body: UserIdentityBean) = data2Flow { apiService.identity(body) }

	/**
	 * 驾驶证OCR
	 */
	suspend fun driverLicenseOcr(body: OcrRequestBody) = data2Flow { apiService.driverLicenseOcr(body) }

	/**
	 * 录入司机信息
	 */
	suspend fun addDiver(body: DriverInfo) = data2Flow { apiService.addDiver(body) }

	/**
	 * 修改司机信息
	 */
	suspend fun updateDriver(body: DriverInfo) = data2Flow { apiService.updateDriver(body) }

	/**
	 * 上报司机位置
	 */
	suspend fun reportDriverLocation(body: ReportLocationRequestBody) =
		data2Flow { apiService.reportDriverLocation(body) }

	/**
	 * 获取司机车头关联的挂车列表
	 */
	suspend fun getDriverTrunkTrailers(driverId: Int,
										trunkId: Int) = data2Flow { apiService.getDriverTrunkTrailer(driverId,trunkId) }

	/**
	 * 修改运单挂车信息
	 */
	suspend fun updateWaybillTrailer(body: UpdateWaybillTrailerBody) = data2Flow { apiService.updateWaybillTrailer(body) }
	//========================================================================================================================
	//======================================================仅司机接入=======================================================
	//========================================================================================================================
	/**
	 * 从业资格证OCR
	 */
	suspend fun qualificationOcr(body: OcrRequestBody) = data2Flow { apiService.qualificationOcr(body) }

	/**
	 * 行驶证OCR
	 */
	suspend fun vehicleLicenseOcr(body: OcrRequestBody) = data2Flow { apiService.vehicleLicenseOcr(body) }

	/**
	 * 道路运输证OCR
	 */
	suspend fun transportLicenseOcr(body: OcrRequestBody) =
		data2Flow { apiService.transportLicenseOcr(body) }

	/**
	 * 创建车辆车头信息
	 */
	suspend fun createTrunk(body: TrunkDetailInfo) = data2Flow { apiService.createTrunk(body) }

	/**
	 * 修改车辆车头信息
	 */
	suspend fun updateTrunk(body: TrunkDetailInfo) = data2Flow { apiService.updateTrunk(body) }

	/**
	 * 校验车头是否存在
	 */
	suspend fun checkTrunkExist(number: String,id: Int?) = data2Flow { apiService.checkTrunkExist(number,id) }

	/**
	 * 校验挂车是否存在
	 */
	suspend fun checkTrailerExist(number: String,trunkId:Int) = data2Flow { apiService.checkTrailerExist(number,trunkId) }

	/**
	 * 各种数据字典获取
	 */
	suspend fun getDictDatas(list: List<String>) = data2Flow { apiService.getDictDatas(list) }

	/**
	 * 各种字典数据获取：包含车辆的长度、车型、颜色
	 */
	suspend fun getLengthAndModelAndColorAll(color:Int?,length:Double?,model:Int?) = data2Flow { apiService.getLengthAndModelAndColorAll(color, length, model) }

	/**
	 * 车辆是否有对应类型
	 */
	suspend fun checkTrunkType(trunkType:String) = data2Flow { apiService.checkTrunkType(trunkType) }

	/**
	 * 创建挂车信息
	 */
	suspend fun createTrailer(body: TrailerDetailInfo) = data2Flow { apiService.createTrailer(body) }

	/**
	 * 修改挂车信息
	 */
	suspend fun updateTrailer(body: TrailerDetailInfo) = data2Flow { apiService.updateTrailer(body) }

	/**
	 * 车辆列表
	 */
	suspend fun getTrunkList(pageNo: Int,
							  pageSize: Int) = data2Flow { apiService.getTrunkList(pageNo, pageSize) }

	/**
	 * 车辆车头信息详情
	 */
	suspend fun getTrunkDetail(id: Int) = data2Flow { apiService.getTrunkDetail(id) }

	/**
	 * 获取车头关联的挂车列表
	 */
	suspend fun getTrailerList(trunkId: Int) = data2Flow { apiService.getTrailerList(trunkId) }

	/**
	 * 获取挂车信息详情
	 */
	suspend fun getTrailerDetail(id: Int) = data2Flow { apiService.getTrailerDetail(id) }

	/**
	 * 车辆车头解绑主驾驶
	 */
	suspend fun trunkRemoveAssociatedDriver(trunkId: Int) =
		data2Flow { apiService.trunkRemoveAssociatedDriver(trunkId) }

	/**
	 * 删除车辆车头信息
	 */
	suspend fun deleteTrunk(id: Int) = data2Flow { apiService.deleteTrunk(id) }

	/**
	 * 车辆关联司机
	 */
	suspend fun trunkAssociatedDriver(trunkId: Int) =
		data2Flow { apiService.trunkAssociatedDriver(trunkId) }

	/**
	 * 车辆车头关联挂车
	 */
	suspend fun trunkAssociatedTrailer(trailerId: Int, trunkId: Int) =
		data2Flow { apiService.trunkAssociatedTrailer(trailerId, trunkId) }

	/**
	 * 移除挂车
	 */
	suspend fun removeTrailer(trailerId: Int, trunkId: Int) =
		data2Flow { apiService.removeTrailer(trailerId, trunkId) }

	/**
	 * 车辆车头解绑挂车
	 */
	suspend fun trunkRemoveAssociatedTrailer(trailerId: Int, trunkId: Int) =
		data2Flow { apiService.trunkRemoveAssociatedTrailer(trailerId, trunkId) }

	/**
	 * 车辆标准检测
	 */
	suspend fun vehicleStandardCheck(body: VehicleCheckBody) =
		data2Flow { apiService.vehicleStandardCheck(body) }

	//========================================================================================================================
	//====================================================银行卡========================================================
	//========================================================================================================================
	/**
	 * 银行卡识别
	 */
	suspend fun bankCardOcr(body: OcrRequestBody) = data2Flow { apiService.bankCardOcr(body) }

	/**
	 * 银行卡添加
	 */
	suspend fun addBankCard(body: AddBankCardRequestBody) = data2Flow { apiService.addBankCard(body) }

	/**
	 * 银行卡解绑
	 */
	suspend fun deleteBankCard(id: String) = data2Flow { apiService.deleteBankCard(id) }

	/**
	 * 获取银行卡信息
	 */
	suspend fun getBankCardInfo() = data2Flow { apiService.getBankCardInfo() }


	//========================================================================================================================
	//======================================================运单相关=========================================================
	//========================================================================================================================
	/**
	 * 获取运单列表（分页）
	 */
	suspend fun getWaybillPage(
		pageNo: Int,
		pageSize: Int,
		status: Int?,
		statusList: Array<out Int?>? = null,
		waybillNumber: String?,
		startingAddress: String?,
		finalAddress: String?,
		consignorMessage: String?,
		consigneeMessage: String?,
		queryView: String?
	) =
		data2Flow {
			// The five String filters are forwarded by position and must stay in the order
			// ApiService.getWaybillPage declares them. statusList defaults to null and is sent
			// alongside status, not instead of it; the two are not reconciled here.
			apiService.getWaybillPage(
				pageNo,
				pageSize,
				status,
				statusList,
				waybillNumber,
				startingAddress,
				finalAddress,
				consignorMessage,
				consigneeMessage,
				queryView
			)
		}

	/**
	 * 首页待接单与运输中运单
	 */
	suspend fun getReceiveAndTransportWaybill() =
		data2Flow { apiService.getReceivedAndTransferWaybillPage() }

	/**
	 * 获取运单详情
	 */
	suspend fun getWaybillInfo(id: Int) = data2Flow { apiService.getWaybillInfo(id) }

	/**
	 * 修改运单位置上报状态
	 */
	suspend fun updateWaybillReportLocationStatus(body: UpdateWayBillStateBody) =
		data2Flow { apiService.updateWaybillStatus(body) }

	/**
	 * 运单接单
	 */
	suspend fun takeOrder(waybillId: Int) = data2Flow { apiService.takeOrder(waybillId) }

	/**
	 * 运单接单（获取合同Id后），合同签订
	 */
	suspend fun takeOrderSignContract(contractId: String, waybillId: Int) =
		data2Flow { apiService.takeOrderSignContract(contractId, waybillId) }

	/**
	 * 运单接单（获取合同Id后），合同自动签署
	 */
	suspend fun takeOrderAutoSignContract(contractId: String, waybillId: Int) =
		data2Flow { apiService.takeOrderAutoSignContract(contractId, waybillId) }

	/**
	 * 运单变更维护创建
	 */
	suspend fun createChangeRecord(body: WaybillChangeRecord): Flow<ApiResult<Int>> =
		data2Flow { apiService.createChangeRecord(body) }

	/**
	 * 状态修改
	 */
	suspend fun updateWaybillStatus(body: WaybillStatusBody): Flow<ApiResult<Boolean>> =
		data2Flow { apiService.updateWaybillStatus(body) }

	/**
	 * 运单变更维护列表
	 */
	suspend fun getWaybillChangeRecords(waybillId: Int): Flow<ApiResult<List<WaybillChangeRecord>>> =
		data2Flow { apiService.getWaybillChangeRecords(waybillId) }

	/**
	 * Needs only the waybill id, whereas manualSignSupplementContract also needs a contractId.
	 */
	suspend fun signSupplementContract(waybillId: Int) =
		data2Flow { apiService.signSupplementContract(waybillId) }

	/**
	 * 手动签署补充合同
	 */
	suspend fun manualSignSupplementContract(contractId: String, waybillId: Int) =
		data2Flow { apiService.manualSignSupplementContract(contractId, waybillId) }

	/**
	 * 打卡
	 */
	suspend fun punchOut(id: Int, body: PunchOutBody) =
		data2Flow { apiService.punchOut(id, body) }

	/**
	 * 打卡记录
	 */
	suspend fun getPunchOutRecord(id: Int) =
		data2Flow { apiService.getPunchOutRecord(id) }

	/**
	 * 上传运单相关图片
	 */
	suspend fun uploadWaybillPicture(body: UploadWaybillPictureBody) =
		data2Flow { apiService.uploadWaybillPicture(body) }

	/**
	 * 查询运单图片信息
	 */
	suspend fun getWaybillPicture(id: Int) =
		data2Flow { apiService.getWaybillPicture(id) }

	/**
	 * 装载确认
	 */
	suspend fun confirmLoading(id: Int, body: LoadingBody) =
		data2Flow { apiService.confirmLoading(id, body) }

	/**
	 * 装载前检查
	 */
	suspend fun checkBeforeLoading(id:Int) =
		data2Flow { apiService.checkBeforeLoading(id) }

	/**
	 * 确认到达
	 */
	suspend fun waybillArrived(id: Int, body: ConfirmArrivedBody) =
		data2Flow { apiService.waybillArrived(id, body) }


	//========================================================================================================================
	//=================================================== 车队长模块 ===============================================================
	//========================================================================================================================
	/**
	 * 查询已绑定的车队长信息
	 */
	suspend fun queryBandingCarCaptainInfo() = data2Flow { apiService.queryBandingCarCaptainInfo() }

	/**
	 * 司机关联车队长
	 */
	suspend fun driverBandingCarCaptain(body: BindingBody) =
		data2Flow { apiService.driverBandingCarCaptain(body) }

	/**
	 * 司机关联车队长，合同自动签署
	 */
	suspend fun autoDriverBandingCarCaptain(body: BindingBody) =
		data2Flow { apiService.autoDriverBandingCarCaptain(body) }

	/**
	 * 查询绑定司机信息列表
	 */
	suspend fun queryBandingDriverInfo(
		bindingStatus: Int,
		pageNo: Int,
		pageSize: Int
	) =
		data2Flow { apiService.queryBandingDriverInfo(bindingStatus, pageNo, pageSize) }

	/**
	 * 申请成为车队长
	 */
	suspend fun applyCarCaptain() =
		data2Flow { apiService.applyCarCaptain() }

	/**
	 * 申请成为车队长，合同自动签署
	 */
	suspend fun autoApplyCarCaptain() =
		data2Flow { apiService.autoApplyCarCaptain() }

	/**
	 * 获取申请车队长合同链接
	 */
	suspend fun getApplyCarCaptainContractUrl() =
		data2Flow { apiService.getApplyCarCaptainContractUrl() }

	/**
	 * 获取申请/邀请/同意合同链接
	 */
	suspend fun getApplyOrInviteOrAgreeContractUrl() =
		data2Flow { apiService.getApplyOrInviteOrAgreeContractUrl() }

	/**
	 * 根据手机号查询车队长信息
	 */
	suspend fun queryCarCaptainInfo(mobile: String) =
		data2Flow { apiService.queryCarCaptainInfo(mobile) }

	/**
	 * 根据手机号查询司机信息
	 */
	suspend fun queryDriverInfo(mobile: String) =
		data2Flow { apiService.queryDriverInfo(mobile) }

	/**
	 * 关联司机解除绑定
	 */
	suspend fun driverHandleUnBind(body: BindBody) =
		data2Flow { apiService.driverHandleUnBind(body) }

	/**
	 * 关联车队长解除绑定
	 */
	suspend fun captainHandleUnBind(body: BindBody) =
		data2Flow { apiService.captainHandleUnBind(body) }

	/**
	 * 车队长-司机取消绑定关系
	 */
	suspend fun driverOrCaptainUnbind(body: UnBindBody) =
		data2Flow { apiService.driverOrCaptainUnbind(body) }

	/**
	 * 车队长-司机同意邀约
	 */
	suspend fun driverAgreeInvite(body: BindBody) =
		data2Flow { apiService.driverAgreeInvite(body) }

	/**
	 * 车队长-司机同意邀约自动签约
	 */
	suspend fun driverAutoAgreeInvite(body: BindBody) =
		data2Flow { apiService.driverAutoAgreeInvite(body) }

	/**
	 * 车队长-司机拒绝邀约
	 */
	suspend fun driverRejectInvite(body: BindBody) =
		data2Flow { apiService.driverRejectInvite(body) }

	/**
	 * 车队长-同意申请
	 */
	suspend fun agreeApply(body: BindBody) =
		data2Flow { apiService.agreeApply(body) }

	/**
	 * Takes the same BindBody as agreeApply; only the ApiService endpoint differs.
	 */
	suspend fun autoAgreeApply(body: BindBody) =
		data2Flow { apiService.autoAgreeApply(body) }

	/**
	 * 车队长-拒绝申请
	 */
	suspend fun rejectApply(body: BindBody) =
		data2Flow { apiService.rejectApply(body) }

	/**
	 * 被拒邀约司机-再次邀约（车队长）
	 */
	suspend fun carCaptainAgainInvite(body: BindBody) =
		data2Flow { apiService.carCaptainAgainInvite(body) }

	/**
	 * Takes the same BindBody as carCaptainAgainInvite; only the ApiService endpoint differs.
	 */
	suspend fun autoCarCaptainAgainInvite(body: BindBody) =
		data2Flow { apiService.autoCarCaptainAgainInvite(body) }

	/**
	 * 车队长--确认解除绑定
	 */
	suspend fun driverOrCaptainConfirm(id: Int) =
		data2Flow { apiService.driverOrCaptainConfirm(id) }

	/**
	 * 车队长--删除车队长
	 */
	suspend fun deleteCarCaptain() =
		data2Flow { apiService.deleteCarCaptain() }

	suspend fun inviteDriver(body: BindBody) =
		data2Flow { apiService.inviteDriver(body) }

	/**
	 * Takes the same BindBody as inviteDriver; only the ApiService endpoint differs.
	 */
	suspend fun autoInviteDriver(body: BindBody) =
		data2Flow { apiService.autoInviteDriver(body) }

	//========================================================================================================================
	//=================================================== 车队长模块 end ==========================================================
	//========================================================================================================================

	//========================================================================================================================
	//================================================== 授权模块 ==================================================
	//========================================================================================================================
	/**
	 * 获取授权状态
	 */
	suspend fun getAuthStatus() = data2Flow { apiService.getAuthStatus() }

	/**
	 *  授权前签署合同
	 */
	suspend fun beforeAuthSign() = data2Flow { apiService.beforeAuthSign() }

	//========================================================================================================================
	//=================================================投诉、建议================================================================
	//========================================================================================================================
	suspend fun getComplaintList(pageNo: Int, pageSize: Int, type: Int) =
		data2Flow { apiService.getComplaintList(pageNo, pageSize, type) }

	suspend fun getNoComplaintList(pageNo: Int, pageSize: Int) =
		data2Flow { apiService.getNoComplaintList(pageNo, pageSize) }

	suspend fun addComplaint(body: ComplaintBody) =
		data2Flow { apiService.addComplaint(body) }

	/**
	 * waybillId may be null and is forwarded as null; it is not replaced here.
	 */
	suspend fun getComplaintDetail(id: String, waybillId: Int?) =
		data2Flow { apiService.getComplaintDetail(id,waybillId) }

	//========================================================================================================================
	//=================================================评价========================================================
	//========================================================================================================================
	suspend fun addEvaluate(body: EvaluateBody) =
		data2Flow { apiService.addEvaluate(body) }

	suspend fun getEvaluateList(pageNo: Int, pageSize: Int, type: Int) =
		data2Flow { apiService.getEvaluateList(pageNo, pageSize, type) }

	suspend fun getEvaluateManageInfo(type: Int) =
		data2Flow { apiService.getEvaluateManageInfo(type) }

	/**
	 * waybillId comes first and may be null; evaluateId is the required String.
	 */
	suspend fun getEvaluateDetail(waybillId: Int?,evaluateId:String) =
		data2Flow { apiService.getEvaluateDetail(waybillId,evaluateId) }

	//========================================================================================================================
	//========================================================================================================================
	//====================================钱包相关===========================================================================
	//========================================================================================================================
	/**
	 * 账户流水记录
	 */
	suspend fun queryDriverTransferRecord(body: FlowRecordBody) =
		data2Flow { apiService.queryDriverTransferRecord(body) }

	/**
	 * Takes the same FlowRecordBody as queryDriverTransferRecord, so one filter object can drive
	 * both the record list and its total.
	 */
	suspend fun queryDriverTransferRecordTotal(body: FlowRecordBody) =
		data2Flow { apiService.queryDriverTransferRecordTotal(body) }

	/**
	 * 钱包  账户余额信息
	 */
	suspend fun getBalance() = data2Flow { apiService.getBalance() }

	/**
	 * 提现到银行接口
	 */
	suspend fun cashOut(body: CashOutBody) = data2Flow { apiService.cashOut(body) }

	/**
	 * 获取合同链接
	 */
	suspend fun getContractUrl(id: String) = data2Flow { apiService.getContractUrl(id) }

	//========================================================================================================================
	//====================================审核相关===========================================================================
	//========================================================================================================================
	suspend fun resubmitForReview(waybillId: Int) =
		data2Flow { apiService.resubmitForReview(waybillId) }

	//========================================================================================================================
	//================================消息相关=====================================================================================
	//========================================================================================================================
	/**
	 * 获取消息列表
	 */
	suspend fun getListMessages(body: MessageRequestBody): Flow<ApiResult<MessageResponse>> =
		data2Flow { apiService.getListMessages(body) }

	//========================================================================================================================
	//==================================新闻模块======================================================================================
	//========================================================================================================================
	/**
	 * 分享新闻列表（分页）
	 */
	suspend fun getShareList(body: SharePageRequestBody) =
		data2Flow { apiService.getShareList(body) }

	/**
	 * 获取我的回复
	 */
	suspend fun getMyReply(body: CommentAndReplyBody) =
		data2Flow { apiService.getMyReply(body) }

	/**
	 * 获取我的评论
	 */
	suspend fun getMyComments(body: CommentAndReplyBody) =
		data2Flow { apiService.getMyComments(body) }

	/**
	 * 分享新闻详情
	 */
	suspend fun getShareDetail(shareId: String) =
		data2Flow { apiService.getShareDetail(shareId) }

	/**
	 * 发布评论
	 */
	suspend fun publishComment(body: CommentContentBody) =
		data2Flow { apiService.publishComment(body) }

	/**
	 * 发布回复
	 */
	suspend fun publishReply(body: CommentContentBody) =
		data2Flow { apiService.publishReply(body) }

	/**
	 * 发布分享
	 */
	suspend fun publishShare(body: ShareBody) =
		data2Flow { apiService.publishShare(body) }

	/**
	 * 点赞分享
	 */
	suspend fun likeShare(shareId: String) =
		data2Flow { apiService.likeShare(shareId) }

	/**
	 * 区域列表
	 */
	suspend fun getAreaInfoTree() =
		data2Flow { apiService.getAreaInfoTree() }

	/**
	 * 行政全区域列表
	 */
	suspend fun getAreaInfoTreeList() =
		data2Flow { apiService.getAreaInfoTreeList() }

	//========================================================================================================================
	//==================================新闻模块结束======================================================================================
	//========================================================================================================================

	//========================================================================================================================
	//==================================意向单模块======================================================================================
	//========================================================================================================================
	suspend fun getConsultPage(pageNo: Int, pageSize: Int) =
		data2Flow { apiService.getConsultPage(pageNo, pageSize) }

	/**
	 * The explicit return type fixes data to String. If ApiService.createConsult changes its data
	 * type, this line stops compiling instead of the new type silently reaching callers.
	 */
	suspend fun createConsult(body: ConsultBody): Flow<ApiResult<String>> =
		data2Flow { apiService.createConsult(body) }


	//========================================================================================================================
	//==================================抢单模块======================================================================================
	//========================================================================================================================
	suspend fun getOrderList(
		pageNo: Int,
		pageSize: Int,
		startPoint: String?,
		endPoint: String?,
		goodsName: String?,
		needCarLength: List<Double>?,
		needCarModel: List<Int>?,
		number: String?,
		lat: Double?,
		lon: Double?
	) =
		data2Flow {
			// startPoint, endPoint, goodsName and number are all String and are forwarded by
			// position, so this order must follow ApiService.getOrderList; a swap compiles
			// silently. Null filters and coordinates are passed through untouched rather than
			// replaced with defaults.
			apiService.getOrderList(
				pageNo,
				pageSize,
				startPoint,
				endPoint,
				goodsName,
				needCarLength,
				needCarModel,
				number,
				lat,
				lon
			)
		}

	suspend fun getOrderMessage() =
		data2Flow { apiService.getOrderMessage() }

	suspend fun getOrderDetail(id: Int) = data2Flow { apiService.getOrderDetail(id) }

	/**
	 * startPoint and endPoint are both String; keep their order in step with
	 * ApiService.getOfferPage.
	 */
	suspend fun getOfferPage(
		pageNo: Int,
		pageSize: Int,
		startPoint: String,
		endPoint: String
	) =
		data2Flow { apiService.getOfferPage(pageNo, pageSize, startPoint, endPoint) }

	suspend fun driverOffer(body: DriverOfferBody) =
		data2Flow { apiService.driverOffer(body) }

	suspend fun getOfferRecord(
		pageNo: Int,
		pageSize: Int
	) = data2Flow { apiService.getOfferRecord(pageNo, pageSize) }

	/**
	 * The list is captured by reference and handed to ApiService only when the flow is collected.
	 * Changes the caller makes before collection are therefore included in what is sent.
	 */
	suspend fun checkBeforeCaptainRobOrder(
		id: Int,
		list: List<Int>
	) = data2Flow { apiService.checkBeforeTakeRobOrder(id, list) }

	suspend fun captainRobOrder(id: Int, list: List<SendCarBody>) =
		data2Flow { apiService.captainRobOrder(id, list) }

	suspend fun getOrderTrunk() =
		data2Flow { apiService.getOrderTrunk() }

	/**
	 * carId, driverUserId and orderId are all Int and trailerCarId is Int?, so swapping any of
	 * them still compiles. This order must match ApiService.takeRobOrder by position.
	 */
	suspend fun takeRobOrder(
		carId: Int,
		driverUserId: Int,
		mark: Boolean,
		orderId: Int,
		trailerCarId: Int?,
		unitPrice: Double?
	) = data2Flow {
		// trailerCarId and unitPrice are forwarded as null when absent; no default is filled in
		// here.
		apiService.takeRobOrder(
			carId,
			driverUserId,
			mark,
			orderId,
			trailerCarId,
			unitPrice
		)
	}

	suspend fun checkTakeRobOrder(orderId: Int) =
		data2Flow { apiService.checkTakeRobOrder(orderId) }

	suspend fun checkDriverWaybillMax() =
		data2Flow { apiService.checkDriverWaybillMax() }

	suspend fun getOrderTransport(content: String) =
		data2Flow { apiService.getOrderTransport(content) }

	/**
	 * 绑定JPushId
	 */
	suspend fun bindJPushId(registrationId: String, userId: Int) = data2Flow { apiService.bindJPushId(registrationId, userId) }
	/**
	 * Unlike bindJPushId, this takes no registration id, only the user id.
	 */
	suspend fun unbindJPushId(userId: Int) = data2Flow { apiService.unbindJPushId(userId) }

	/**
	 * 请求注销检查
	 */
	suspend fun logoutCheck() = data2Flow { apiService.logoutCheck() }

	/**
	 * 请求注销
	 */
	suspend fun logout() = data2Flow { apiService.logout() }

	/**
	 * 获取app版本更新信息
	 */
	suspend fun getAppVersion(typeEnum: Int) = data2Flow { apiService.getAppVersion(typeEnum) }

	/**
	 * 获取客服电话信息
	 */
	suspend fun getCustomerPhone(contactEnum: String) = data2Flow { apiService.getCustomerPhone(contactEnum) }

	/**
	 * 路线相关
	 */
	suspend fun createRoute(body: RouteInfo) = data2Flow { apiService.createRoute(body) }
	/**
	 * pageNo comes before pageSize, as in every paged call in this file. Both are Int, so
	 * reversing them compiles but asks for the wrong page, e.g. page 20 of size 1 instead of page
	 * 1 of size 20.
	 */
	suspend fun getRoutePage(pageNo: Int, pageSize: Int) = data2Flow { apiService.getRoutePage(pageNo,pageSize) }
	suspend fun deleteRoute(id: Int) = data2Flow { apiService.deleteRoute(id) }

	/**
	 * 更新司机位置
	 */
	suspend fun updateDriverGeo(body: GeoBody) = data2Flow { apiService.updateDriverGeo(body) }

	/**
	 * 获取显示状态
	 */
	suspend fun getDisplayState() = data2Flow { apiService.getDisplayState() }

	/**
	 * 接单-确认车辆是否存在
	 */
	suspend fun checkVehicleExist(body: TransportTrunkInfo) = data2Flow { apiService.checkVehicleExist(body) }

	suspend fun indexPopup() = data2Flow { apiService.indexPopup() }
	suspend fun readPopupMessage(body: MarkReadBody) = data2Flow { apiService.readPopupMessage(body) }

	suspend fun getFreezeWaybill() = data2Flow { apiService.getFreezeWaybill() }

	/**
	 * 申诉相关接口
	 */
	/**
	 * 查看司机下诉单列表
	 */
	suspend fun getAppealByDriver() = data2Flow { apiService.getAppealByDriver() }
	/**
	 * 司机查看诉单详情
	 */
	suspend fun getAppealInfo(id:String) = data2Flow { apiService.getAppealInfo(id) }
	suspend fun saveAppeal(body: AppealBody) = data2Flow { apiService.saveAppeal(body) }

	/**
	 * 接单资质提交前校验
	 */
	suspend fun checkQualification(trunkId:String,userId:Int) = data2Flow { apiService.checkQualification(trunkId, userId) }

	/**
	 * 上传车辆资质相关信息
	 */
	suspend fun uploadQualification(body: UploadQualificationBody) = data2Flow { apiService.uploadQualificationInfo(body) }

	/**
	 * 抢单金额校验
	 */
	suspend fun checkPaymentLimit(body: PayLimitationBody) = data2Flow { apiService.checkPaymentLimit(body) }

	/**
	 * 根据车牌号获取车辆信息
	 */
	suspend fun getTrunkInfoByNumber(number: String) = data2Flow { apiService.getTrunkByNumber(number) }

	/**
	 * 查询货运价格列表
	 */
	suspend fun getCarPrice() = data2Flow { apiService.getCarPrice() }

	/**
	 * 获取车辆位置
	 */
	suspend fun getCarPosition(id:Int) = data2Flow { apiService.getCarPosition(id) }

	/**
	 * 获取异常提醒列表
	 */
	suspend fun queryExceptionReminder() = data2Flow { apiService.queryExceptionReminder() }
}
