/*
 * Declares the app's HTTP endpoints as one Retrofit interface, ApiService, whose methods are all
 * suspend functions meant to be called from coroutines through a proxy that Retrofit builds from
 * the annotations. No annotation path starts with a slash, so Retrofit resolves each path against
 * the base URL set where the proxy is built. Arguments reach the request in four ways: @Body
 * objects are serialized by the registered converter, @Query values go into the query string,
 * @Path values replace {name} segments, and @Part adds a multipart section. Every method returns
 * its payload wrapped in BaseResponse, so callers unwrap the result the same way for login,
 * account, order, waybill, vehicle, captain and OCR calls. Nothing here keeps state, and any order
 * between calls is up to the callers.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.bean.DisplayState
import cn.selsalia.driverclient.bean.ExceptionReminderBean
import cn.selsalia.driverclient.bean.UploadLogBody
import cn.selsalia.driverclient.bean.UploadResponse
import cn.selsalia.driverclient.bean.UserInfo
import cn.selsalia.driverclient.database.DictInfo
import cn.selsalia.driverclient.database.RegionBean
import cn.selsalia.driverclient.index.bean.AppVersionInfo
import cn.selsalia.driverclient.index.bean.BannerInfo
import cn.selsalia.driverclient.index.bean.BannerRequestBody
import cn.selsalia.driverclient.index.bean.GeoBody
import cn.selsalia.driverclient.index.bean.IndexPopupMessage
import cn.selsalia.driverclient.index.bean.MarkReadBody
import cn.selsalia.driverclient.login.bean.LoginBody
import cn.selsalia.driverclient.login.bean.LoginResponse
import cn.selsalia.driverclient.login.bean.OneKeyLoginBody
import cn.selsalia.driverclient.login.bean.PasswordLoginBody
import cn.selsalia.driverclient.login.bean.SmsCodeRequestBody
import cn.selsalia.driverclient.login.bean.UnlockBody
import cn.selsalia.driverclient.login.captcha.CaptchaCheckIt
import cn.selsalia.driverclient.login.captcha.CaptchaCheckOt
import cn.selsalia.driverclient.login.captcha.CaptchaGetIt
import cn.selsalia.driverclient.login.captcha.CaptchaGetOt
import cn.selsalia.driverclient.mine.PersonalIdentityBean
import cn.selsalia.driverclient.mine.announcement.NoticeItem
import cn.selsalia.driverclient.mine.announcement.NoticeResponse
import cn.selsalia.driverclient.mine.authentication.bean.DriverCardInfo
import cn.selsalia.driverclient.mine.authentication.bean.DriverInfo
import cn.selsalia.driverclient.mine.authentication.bean.DrivingLicenseInfo
import cn.selsalia.driverclient.mine.authentication.bean.IdCardInfo
import cn.selsalia.driverclient.mine.authentication.bean.OcrRequestBody
import cn.selsalia.driverclient.mine.authentication.bean.QualificationInfo
import cn.selsalia.driverclient.mine.authentication.bean.RoadTransportLicenseInfo
import cn.selsalia.driverclient.mine.authentication.bean.UserIdentityBean
import cn.selsalia.driverclient.mine.bankcard.bean.AccountBalanceInfo
import cn.selsalia.driverclient.mine.bankcard.bean.AddBankCardRequestBody
import cn.selsalia.driverclient.mine.bankcard.bean.BankCardInfo
import cn.selsalia.driverclient.mine.bankcard.bean.BankCardOcrInfo
import cn.selsalia.driverclient.mine.bankcard.bean.CashOutBody
import cn.selsalia.driverclient.mine.bankcard.bean.FlowRecordBody
import cn.selsalia.driverclient.mine.bankcard.bean.FlowRecordResponse
import cn.selsalia.driverclient.mine.bankcard.bean.FlowTotalInfo
import cn.selsalia.driverclient.mine.bean.WaybillCountBalanceInfo
import cn.selsalia.driverclient.mine.carleader.bean.AuthStatus
import cn.selsalia.driverclient.mine.carleader.bean.BandingCarCaptainInfo
import cn.selsalia.driverclient.mine.carleader.bean.BindBody
import cn.selsalia.driverclient.mine.carleader.bean.BindingBody
import cn.selsalia.driverclient.mine.carleader.bean.BindingDriverInfoResponse
import cn.selsalia.driverclient.mine.carleader.bean.DriverCaptainInfo
import cn.selsalia.driverclient.mine.carleader.bean.UnBindBody
import cn.selsalia.driverclient.mine.home.bean.AreaInfo
import cn.selsalia.driverclient.mine.home.bean.CommentAndReplayResponse
import cn.selsalia.driverclient.mine.home.bean.CommentAndReplyBody
import cn.selsalia.driverclient.mine.home.bean.CommentContentBody
import cn.selsalia.driverclient.mine.home.bean.ReportLocationRequestBody
import cn.selsalia.driverclient.mine.home.bean.ShareBody
import cn.selsalia.driverclient.mine.home.bean.ShareInfo
import cn.selsalia.driverclient.mine.home.bean.SharePageRequestBody
import cn.selsalia.driverclient.mine.home.bean.SharePageResponse
import cn.selsalia.driverclient.mine.message.bean.MessageRequestBody
import cn.selsalia.driverclient.mine.message.bean.MessageResponse
import cn.selsalia.driverclient.mine.mycar.bean.LengthModelColorData
import cn.selsalia.driverclient.mine.mycar.bean.TrailerDetailInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrailerExistInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrailerInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrunkDetailInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrunkExistInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrunkInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrunkListResponse
import cn.selsalia.driverclient.mine.mycar.bean.VehicleCheckBody
import cn.selsalia.driverclient.mine.route.RouteInfo
import cn.selsalia.driverclient.mine.route.RouteResponse
import cn.selsalia.driverclient.mine.settings.bean.LogoutCheckInfo
import cn.selsalia.driverclient.mine.settings.bean.PasswordBody
import cn.selsalia.driverclient.mine.settings.bean.PayPasswordBody
import cn.selsalia.driverclient.mine.settings.bean.PhoneNumberBody
import cn.selsalia.driverclient.mine.settings.bean.ResetPasswordBody
import cn.selsalia.driverclient.mine.settings.bean.ResetTokenPasswordBody
import cn.selsalia.driverclient.mine.suggestion.appeal.AppealBody
import cn.selsalia.driverclient.mine.suggestion.appeal.AppealInfo
import cn.selsalia.driverclient.mine.suggestion.bean.ComplaintBody
import cn.selsalia.driverclient.mine.suggestion.bean.ComplaintDetailInfo
import cn.selsalia.driverclient.mine.suggestion.bean.ComplaintPageResponse
import cn.selsalia.driverclient.mine.suggestion.bean.ConsultBody
import cn.selsalia.driverclient.mine.suggestion.bean.ConsultInfo
import cn.selsalia.driverclient.mine.suggestion.bean.ConsultPageResponse
import cn.selsalia.driverclient.mine.suggestion.bean.EvaluateBody
import cn.selsalia.driverclient.mine.suggestion.bean.EvaluateDetailInfo
import cn.selsalia.driverclient.mine.suggestion.bean.EvaluateManageInfo
import cn.selsalia.driverclient.mine.suggestion.bean.EvaluateResponse
import cn.selsalia.driverclient.order.bean.DriverOfferBody
import cn.selsalia.driverclient.order.bean.OfferRecordResponse
import cn.selsalia.driverclient.order.bean.OrderInfo
import cn.selsalia.driverclient.order.bean.OrderResponse
import cn.selsalia.driverclient.order.bean.PayLimitationBody
import cn.selsalia.driverclient.order.bean.PaymentCheckResult
import cn.selsalia.driverclient.order.bean.SendCarBody
import cn.selsalia.driverclient.order.bean.TransportDriverInfo
import cn.selsalia.driverclient.order.bean.TransportTrunkInfo
import cn.selsalia.driverclient.order.bean.TrunkOnlineInfo
import cn.selsalia.driverclient.order.bean.UpdateWayBillStateBody
import cn.selsalia.driverclient.order.bean.UploadQualificationBody
import cn.selsalia.driverclient.waybill.bean.CarPosition
import cn.selsalia.driverclient.waybill.bean.CarPriceInfo
import cn.selsalia.driverclient.waybill.bean.CheckBeforeLoadResult
import cn.selsalia.driverclient.waybill.bean.ConfirmArrivedBody
import cn.selsalia.driverclient.waybill.bean.ContractSignStatus
import cn.selsalia.driverclient.waybill.bean.LoadingBody
import cn.selsalia.driverclient.waybill.bean.PunchOutBody
import cn.selsalia.driverclient.waybill.bean.PunchOutRecord
import cn.selsalia.driverclient.waybill.bean.TrunkTrailer
import cn.selsalia.driverclient.waybill.bean.UpdateWaybillTrailerBody
import cn.selsalia.driverclient.waybill.bean.UploadWaybillPictureBody
import cn.selsalia.driverclient.waybill.bean.WaybillArrivedBody
import cn.selsalia.driverclient.waybill.bean.WaybillChangeRecord
import cn.selsalia.driverclient.waybill.bean.WaybillInfo
import cn.selsalia.driverclient.waybill.bean.WaybillListResponse
import cn.selsalia.driverclient.waybill.bean.WaybillPictureResponse
import cn.selsalia.driverclient.waybill.bean.WaybillStatusBody

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit turns each call into one request. For these suspend methods, a non-2xx status throws
 * HttpException and a network failure throws IOException instead of returning a BaseResponse, so
 * callers must catch both. Kotlin default arguments are filled in at the call site before Retrofit
 * sees them, so a default such as way = 0 is sent on the wire as way=0, exactly like an explicit
 * value.
 */
interface ApiService {

    /**
     * This is the /check counterpart of getAsync below, under the same captcha path prefix. Both
     * take a body type whose name ends in Ot and return one whose name ends in It.
     */
    @POST("fp-system/admin-api/system/captcha/check")
    suspend fun checkAsync(@Body body: CaptchaCheckOt): BaseResponse<CaptchaCheckIt>

    /**
     * 验证码
     */
    @POST("fp-system/admin-api/system/captcha/get")
    suspend fun getAsync(@Body body: CaptchaGetOt): BaseResponse<CaptchaGetIt>

    /**
     * The payload is only a Boolean, so no code value comes back to the client. The endpoint's
     * answer is just a yes or no.
     */
    @POST("fp-system/admin-api/system/sms-code/send")
    suspend fun getSmsCode(@Body body: SmsCodeRequestBody): BaseResponse<Boolean>

    @POST("fp-infra/infra/file/upload")
    @Multipart
    suspend fun upload(
        @Part body: MultipartBody.Part,
        @Query("isImage") isImage: Boolean,
        @Query("addWatermark") addWatermark: Boolean? = false
    ): BaseResponse<UploadResponse>

    /**
     * The whole UploadLogBody is the request body. The caller only learns a Boolean outcome.
     */
    @POST("fp-system/admin-api/system/mobile-log/save")
    suspend fun uploadLog(@Body body: UploadLogBody): BaseResponse<Boolean>

    /**
     * 登录
     */
    @POST("fp-system/admin-api/system/login/mobile")
    suspend fun login(@Body body: LoginBody): BaseResponse<LoginResponse>

    /**
     * This returns the same LoginResponse type as login and oneKeyLogin, so all three login paths
     * can share the code that handles a successful login.
     */
    @POST("fp-system/admin-api/system/login/password")
    suspend fun loginByPassword(@Body body: PasswordLoginBody): BaseResponse<LoginResponse>

    /**
     * The response is a plain Boolean. Any further state of the account has to be fetched with
     * another call.
     */
    @POST("fp-system/admin-api/system/user/profile/unlock")
    suspend fun unlockAccount(@Body body: UnlockBody): BaseResponse<Boolean>

    /**
     * @description 退出登录
     */
    @DELETE("fp-system/admin-api/system/logout")
    suspend fun exit(): BaseResponse<Boolean>

    /**
     * @description 注销账号前检查
     */
    @GET("fp-business/identity/cancellation")
    suspend fun logoutCheck(): BaseResponse<LogoutCheckInfo?>

    /**
     * @description 注销账号
     */
    @DELETE("fp-system/admin-api/system/user/cancellation")
    suspend fun logout(): BaseResponse<Boolean>

    /**
     * @description change or banding phoneNumber
     */
    @PUT("fp-system/admin-api/system/user/profile/update-alternate-phone")
    suspend fun updateAlternatePhoneNumber(@Body body: PhoneNumberBody): BaseResponse<Boolean>

    /**
     * This takes the same PhoneNumberBody type as updateAlternatePhoneNumber above. Only the path,
     * update-user-phone or update-alternate-phone, decides which number is changed.
     */
    @PUT("fp-system/admin-api/system/user/profile/update-user-phone")
    suspend fun updatePhoneNumber(@Body body: PhoneNumberBody): BaseResponse<Boolean>

    /**
     * @description change or banding password
     */
    @PUT("fp-system/admin-api/system/user/update-password")
    suspend fun setOrResetPassword(@Body body: ResetPasswordBody): BaseResponse<String>

    /**
     * @description change or banding password
     */
    @PUT("fp-system/admin-api/system/user/profile/reset-password-by-token")
    suspend fun resetTokenUpdatePassword(@Body body: ResetTokenPasswordBody): BaseResponse<Boolean>

    /**
     * @description set pay password
     */
    @PUT("fp-system/admin-api/system/user/profile/set-payPassword")
    suspend fun setPayPassword(@Query("payPassword") payPassword: String): BaseResponse<Boolean>

    /**
     * @description change pay password
     */
    @PUT("fp-system/admin-api/system/user/profile/update-user-payWord")
    suspend fun updatePayPassword(@Body body: PayPasswordBody): BaseResponse<Boolean>

    /**
     * This sends the same PayPasswordBody type as updatePayPassword. The path ending -smsCode is
     * what selects the other server-side check, so the caller must fill the body to match the
     * endpoint it picks.
     */
    @PUT("fp-system/admin-api/system/user/profile/update-user-payWord-smsCode")
    suspend fun updatePayPasswordBySmsCode(@Body body: PayPasswordBody): BaseResponse<Boolean>



    /**
     * @description update password
     */
    @PUT("fp-system/admin-api/system/user/profile/update-password")
    suspend fun updatePassword(@Body body: PasswordBody): BaseResponse<Boolean>

    /**
     * This uses the same PasswordBody type as updatePassword but a different path,
     * update-user-byCode, so the body is filled for that check.
     */
    @PUT("fp-system/admin-api/system/user/profile/update-user-byCode")
    suspend fun updatePasswordByCode(@Body body: PasswordBody): BaseResponse<Boolean>

    @DELETE("fp-infra/infra/jiguang/{userId}")
    suspend fun unbindJPushId(@Path("userId") userId: Int): BaseResponse<Boolean>
    /**
     * @description 上传极光推送id
     */
    @POST("fp-infra/infra/jiguang/{userId}/{registrationId}")
    suspend fun bindJPushId(
        @Path("registrationId") registrationId: String,
        @Path("userId") userId: Int
    ): BaseResponse<Boolean>

    /**
     * @description get user info
     */
    @GET("fp-system/admin-api/system/user/profile/get")
    suspend fun getUserInfo(): BaseResponse<UserInfo>

    /**
     * @description get user identity
     */
    @GET("fp-business/identity")
    suspend fun getUserIdentity(): BaseResponse<UserIdentityBean>

    /**
     * @description submit user identity
     */
    @POST("fp-business/identity")
    suspend fun identity(@Body body: UserIdentityBean): BaseResponse<String>

    /**
     * @description one-key login
     */
    @POST("fp-system/admin-api/system/login/oneClickLogin")
    suspend fun oneKeyLogin(@Body body: OneKeyLoginBody): BaseResponse<LoginResponse>
    //--------------------------index-----------------------------------

    @GET("fp-business/driver/identity")
    suspend fun getIdentityAndDriverInfo(): BaseResponse<DriverInfo>

    /**
     * This is a PUT of a full DriverInfo, the same type that getIdentityAndDriverInfo returns. A
     * caller can edit the fetched object and send it back.
     */
    @PUT("fp-business/driver")
    suspend fun updateDriver(@Body body: DriverInfo): BaseResponse<Boolean>

    /**
     * This uses the same path as updateDriver; only the HTTP method, POST here and PUT there,
     * separates create from update. It returns an Int instead of a Boolean.
     */
    @POST("fp-business/driver")
    suspend fun addDiver(@Body body: DriverInfo): BaseResponse<Int>

    /**
     * Only the GeoBody is sent, not the full DriverInfo.
     */
    @PUT("fp-business/driver/updateDriverGeo")
    suspend fun updateDriverGeo(@Body body: GeoBody): BaseResponse<Boolean>

    /**
     * The whole CashOutBody goes in the request body and the result is a Boolean.
     */
    @POST("fp-system/admin-api/system/user/profile/withdraw")
    suspend fun cashOut(@Body body: CashOutBody): BaseResponse<Boolean>

    /**
     * List queries repeat the key: needCarLength [9.6, 13.0] is sent as
     * needCarLength=9.6&needCarLength=13.0. An empty list adds nothing, so an empty list and no
     * filter look the same on the wire. Empty strings are still sent, as startPoint=. A null
     * filter, lat or lon is left out.
     */
    @GET("fp-business/order/supplyTheHall")
    suspend fun getOrderList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    @Query("startPoint") startPoint: String?,
    @Query("endPoint") endPoint: String?,
    @Query("goodsName") goodsName: String?,
    @Query("needCarLength") needCarLength: List<Double>?,
    @Query("needCarModel") needCarModel: List<Int>?,
    @Query("number") number: String?,
    @Query("lat") lat: Double?,
    @Query("lon") lon: Double?,
    ): BaseResponse<OrderResponse>

    /**
     * status and statusList are independent, and either one is left out of the URL when null.
     * statusList [1, 2] goes out as statusList=1&statusList=2. A text filter is sent even when
     * empty, and left out when null.
     */
    @GET("fp-business/waybill/driverWaybillList")
    suspend fun getWaybillPage(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: Int?,
        @Query("statusList") statusList: Array<out Int?>? = null,
        @Query("waybillNumber") waybillNumber: String?,
        @Query("startingAddress") startingAddress: String?,
        @Query("finalAddress") finalAddress: String?,
        @Query("consignorMessage") consignorMessage: String?,
        @Query("consigneeMessage") consigneeMessage: String?,
        @Query("queryView") queryView: String?,
    ): BaseResponse<WaybillListResponse>

    /**
     * The payload is a String, not a Boolean. The caller gets text back from the offer.
     */
    @POST("fp-business/offer/driverOffer")
    suspend fun driverOffer(@Body body: DriverOfferBody): BaseResponse<String>

    /**
     * This takes no arguments. Each TransportTrunkInfo it returns is the type that
     * checkVehicleExist accepts as its body.
     */
    @GET("fp-business/order/robOrderTrunk")
    suspend fun getOrderTrunk(): BaseResponse<List<TransportTrunkInfo>>

    /**
     * content is non-null and is always sent. An empty string goes out as content= and is not
     * dropped.
     */
    @GET("fp-business/order/transport")
    suspend fun getOrderTransport(@Query("content") content: String): BaseResponse<List<TransportDriverInfo>>

    /**
     * This takes no parameters, and the list it returns is scoped by the server, not by anything
     * the client sends.
     */
    @GET("fp-business/appeals/getAppealByDriver")
    suspend fun getAppealByDriver(): BaseResponse<List<AppealInfo>>

    /**
     * All three ints are non-null, so pageNo, pageSize and type are always in the query.
     */
    @GET("fp-business/evaluate/list")
    suspend fun getEvaluateList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("type") type: Int): BaseResponse<EvaluateResponse>

    /**
     * startPoint and endPoint are non-null Strings, so an empty filter is still sent, as
     * startPoint=&endPoint=. It is never left out the way a null would be.
     */
    @GET("fp-business/offer/list")
    suspend fun getOfferPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("startPoint") startPoint: String, @Query("endPoint") endPoint: String)
    : BaseResponse<OfferRecordResponse>

    /**
     * appType is required here, while getIndexNoticeList also takes a status and an optional
     * noticeType.
     */
    @GET("fp-system/admin-api/system/notice/appQueryPage")
    suspend fun getNoticeList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("appType") appType: Int)
            : BaseResponse<NoticeResponse>

    /**
     * This is a POST with no body and no parameters. The method alone selects the call.
     */
    @POST("fp-business/waybill/getFreezeWaybill")
    suspend fun getFreezeWaybill(): BaseResponse<List<WaybillInfo>>

    /**
     * The answer comes back as a PaymentCheckResult, not a Boolean.
     */
    @POST("fp-business/pay/receiveLimitation")
    suspend fun checkPaymentLimit(@Body body: PayLimitationBody): BaseResponse<PaymentCheckResult>

    /**
     * This is a POST whose only input is waybillId in the query string. No request body is
     * declared.
     */
    @POST("fp-business/pay/resubmitForReview")
    suspend fun resubmitForReview(@Query("waybillId") waybillId: Int): BaseResponse<Boolean>

    /**
     * The single type value is always sent.
     */
    @GET("fp-business/evaluate/getMessage")
    suspend fun getEvaluateManageInfo(@Query("type") type: Int): BaseResponse<EvaluateManageInfo>

    /**
     * The request carries only the paging values; no filter can be passed.
     */
    @GET("fp-business/busi/tempConsult/page")
    suspend fun getConsultPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int)
    :BaseResponse<ConsultPageResponse>

    /**
     * It returns a String, not the Int id that several other create calls return.
     */
    @POST("fp-business/busi/tempConsult/create")
    suspend fun createConsult(@Body body: ConsultBody): BaseResponse<String>

    /**
     * waybillId is nullable and is dropped from the query when null. evaluateId is always sent.
     * For example, (null, "e1") sends only evaluateId=e1.
     */
    @GET("fp-business/evaluate/get")
    suspend fun getEvaluateDetail(@Query("waybillId") waybillId: Int?, @Query("evaluateId") evaluateId: String)
    : BaseResponse<EvaluateDetailInfo>

    /**
     * This has the same paging shape as getEvaluateList, with a required type value.
     */
    @GET("fp-business/complaints/list")
    suspend fun getComplaintList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("type") type: Int)
    : BaseResponse<ComplaintPageResponse>

    /**
     * id is always sent, and waybillId is left out of the query when null.
     */
    @GET("fp-business/complaints/get")
    suspend fun getComplaintDetail(@Query("id") id: String, @Query("waybillId") waybillId: Int?)
    : BaseResponse<ComplaintDetailInfo>

    /**
     * The String id is sent even when empty, as id=.
     */
    @GET("fp-business/busi/tempConsult/get")
    suspend fun getConsultDetail(@Query("id") id: String): BaseResponse<ConsultInfo>

    /**
     * This reads one AppealInfo by id. getAppealByDriver returns the same type as a list.
     */
    @GET("fp-business/appeals/get")
    suspend fun getAppealInfo(@Query("id") id: String): BaseResponse<AppealInfo>

    /**
     * The id fills the path and the whole list is the request body, so one call sends every
     * SendCarBody together. The payload is a nullable WaybillInfo, so callers must handle a null
     * result even on success.
     */
    @POST("fp-business/order/{id}/captain")
    suspend fun captainRobOrder(@Path("id") id: Int, @Body list: List<SendCarBody>): BaseResponse<WaybillInfo?>

    /**
     * The body is a TransportTrunkInfo, the type returned by getOrderTrunk. The nullable
     * TrunkOnlineInfo payload must be null-checked.
     */
    @POST("fp-infra/infra/location/checkVehicleExistV2")
    suspend fun checkVehicleExist(@Body body: TransportTrunkInfo): BaseResponse<TrunkOnlineInfo?>

    /**
     * The response is a plain list of Strings with no request input.
     */
    @GET("fp-business/order/orderMessage")
    suspend fun getOrderMessage(): BaseResponse<List<String>>

    /**
     * The waybill id goes in the path, for example 42 gives fp-business/waybill/42.
     */
    @GET("fp-business/waybill/{id}")
    suspend fun getWaybillInfo(@Path("id") id: Int): BaseResponse<WaybillInfo>

    /**
     * This uses the same path prefix as getWaybillInfo, with /checkLoading appended after the id.
     */
    @GET("fp-business/waybill/{id}/checkLoading")
    suspend fun checkBeforeLoading(@Path("id") id: Int): BaseResponse<CheckBeforeLoadResult>

    /**
     * way defaults to 0, so a call without it still sends way=0. It returns the same
     * ContractSignStatus type as takeRobOrder.
     */
    @GET("fp-business/waybill/checkTakeRobOrder")
    suspend fun checkTakeRobOrder(@Query("orderId") orderId: Int, @Query("way") way: Int = 0):
            BaseResponse<ContractSignStatus>

    /**
     * carId, driverUserId, mark and orderId are always sent. trailerCarId and unitPrice are left
     * out when null. For example, trailerCarId = null with unitPrice = 5.5 sends unitPrice=5.5 and
     * no trailerCarId key. way defaults to 0 and is always present.
     */
    @GET("fp-business/waybill/takeRobOrder")
    suspend fun takeRobOrder(
        @Query("carId") carId: Int,
        @Query("driverUserId") driverUserId: Int,
        @Query("mark") mark: Boolean,
        @Query("orderId") orderId: Int,
        @Query("trailerCarId") trailerCarId: Int?,
        @Query("unitPrice") unitPrice: Double?,
        @Query("way") way: Int = 0
    ):BaseResponse<ContractSignStatus>

    /**
     * Only waybillId and way are sent, and way defaults to 0.
     */
    @GET("fp-business/waybill/takeOrder")
    suspend fun takeOrder(@Query("waybillId") waybillId: Int, @Query("way") way: Int = 0):
            BaseResponse<ContractSignStatus>

    @GET("fp-business/waybill-img/{id}/all")
    suspend fun getWaybillPicture(@Path("id") waybillId: Int): BaseResponse<WaybillPictureResponse>

    /**
     * The call is a GET with the waybill id in the query, and it returns the same
     * ContractSignStatus type as the take-order calls.
     */
    @GET("fp-business/waybill/signSupplementContract")
    suspend fun signSupplementContract(@Query("waybillId") waybillId: Int):
            BaseResponse<ContractSignStatus>

    /**
     * The payload is a String inside BaseResponse, not a streamed file body, so the converter
     * parses it like any other response.
     */
    @GET("fp-business/busi_contract/{id}/dowload")
    suspend fun downloadContract(@Path("id") id: Int): BaseResponse<String>

    /**
     * id defaults to 1, so calling getDisplayState() sends id=1.
     */
    @GET("fp-business/busi/place/get")
    suspend fun getDisplayState(@Query("id") id: Int = 1): BaseResponse<DisplayState>

    /**
     * The Kotlin name is orderId, but it fills the {id} path segment.
     */
    @GET("fp-business/order/{id}")
    suspend fun getOrderDetail(@Path("id") orderId: Int): BaseResponse<OrderInfo>

    /**
     * The Kotlin parameter carIds is sent under the query key userIds. Each element repeats the
     * key, so [3, 7] becomes userIds=3&userIds=7. An empty list adds no userIds key at all.
     */
    @GET("fp-business/waybill/validGteTwoWay")
    suspend fun checkBeforeTakeRobOrder(@Query("orderId") orderId: Int, @Query("userIds") carIds: List<Int>):
            BaseResponse<List<Int>>

    /**
     * The manual and automatic sign endpoints take the same contractId and waybillId. The manual
     * ones return a String and the automatic ones return a Boolean, so callers handle the two
     * results differently.
     */
    @GET("fp-business/waybill/takeOrderManualSignContract")
    suspend fun takeOrderSignContract(@Query("contractId") contractId: String, @Query("waybillId") waybillId: Int):
            BaseResponse<String>

    /**
     * This has the same inputs as takeOrderSignContract, but it returns a Boolean.
     */
    @GET("fp-business/waybill/takeOrderAutomaticlSignContract")
    suspend fun takeOrderAutoSignContract(@Query("contractId") contractId: String, @Query("waybillId") waybillId: Int):
            BaseResponse<Boolean>

    /**
     * This follows the same contractId and waybillId shape as takeOrderSignContract, returning a
     * String.
     */
    @GET("fp-business/waybill/manualSignSupplementContract")
    suspend fun manualSignSupplementContract(@Query("contractId") contractId: String, @Query("waybillId") waybillId: Int):
            BaseResponse<String>

    /**
     * The picture data goes in the body as an UploadWaybillPictureBody. The file itself is
     * uploaded separately through upload.
     */
    @POST("fp-business/waybill-img")
    suspend fun uploadWaybillPicture(@Body body: UploadWaybillPictureBody)
    : BaseResponse<Boolean>

    /**
     * This uses the same FlowRecordBody as queryDriverTransferRecordTotal below, so one filter
     * object can drive both the page and its totals.
     */
    @POST("fp-business/record/queryDriverTransferRecord")
    suspend fun queryDriverTransferRecord(@Body body: FlowRecordBody): BaseResponse<FlowRecordResponse>

    /**
     * Reusing the body passed to queryDriverTransferRecord keeps the totals consistent with the
     * listed records.
     */
    @POST("fp-business/record/queryDriverTransferRecordTotal")
    suspend fun queryDriverTransferRecordTotal(@Body body: FlowRecordBody): BaseResponse<FlowTotalInfo>

    /**
     * The id in the path identifies the picture record to delete.
     */
    @DELETE("fp-business/waybill-img/{id}")
    suspend fun deleteWaybillPicture(@Path("id") id: Int): BaseResponse<Boolean>

    /**
     * 获取司机车辆关联列表
     */
    @GET("fp-business/busi/trunk/appQuery")
    suspend fun getTrunkList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): BaseResponse<TrunkListResponse>

    /**
     * It returns TrunkDetailInfo, the same type that createTrunk and updateTrunk send as their
     * body.
     */
    @GET("fp-business/busi/trunk/get")
    suspend fun getTrunkDetail(@Query("id") id: Int): BaseResponse<TrunkDetailInfo>

    /**
     * All three filters are nullable and each is dropped when null. With (null, 9.6, null) only
     * length=9.6 is sent, and with all three null the URL has no query. The payload itself is
     * nullable.
     */
    @GET("fp-business/busi/trunk/getLengthAndModelAndColorAll")
    suspend fun getLengthAndModelAndColorAll(@Query("color") color: Int?, @Query("length") length: Double?, @Query("model") model: Int?): BaseResponse<LengthModelColorData?>

    /**
     * trunkType is a required String and is sent even when empty.
     */
    @GET("fp-business/busi/trunk/checkTrunkType")
    suspend fun checkTrunkType(@Query("trunkType") trunkType: String): BaseResponse<Boolean>

    /**
     * 新增车辆关联
     */
    @POST("fp-business/busi/trunk/appCreate")
    suspend fun createTrunk(@Body body: TrunkDetailInfo): BaseResponse<Int>

    /**
     * 编辑车辆关联
     */
    @PUT("fp-business/busi/trunk/update")
    suspend fun updateTrunk(@Body body: TrunkDetailInfo): BaseResponse<Boolean>

    /**
     * updateTrailer, getTrailerDetail and createTrailer all share TrailerDetailInfo, so a fetched
     * object can be edited and sent back.
     */
    @PUT("fp-business/busi/trunk/updateTrailer")
    suspend fun updateTrailer(@Body body: TrailerDetailInfo): BaseResponse<Boolean>

    /**
     * The trailer id goes in the query, not the path.
     */
    @GET("fp-business/busi/trunk/getTrailer")
    suspend fun getTrailerDetail(@Query("id") id: Int): BaseResponse<TrailerDetailInfo>

    /**
     * This lists trailers for one trunkId, returned as a plain list with no paging.
     */
    @GET("fp-business/busi/trunk/appQueryTrailer")
    suspend fun getTrailerList(@Query("trunkId") trunkId: Int): BaseResponse<List<TrailerInfo>>

    /**
     * id is nullable and is omitted when null. For example, ("ABC", null) sends only number=ABC,
     * while ("ABC", 5) adds id=5.
     */
    @GET("fp-business/busi/trunk/appExistsTrunk")
    suspend fun checkTrunkExist(@Query("number") number: String, @Query("id") id: Int?): BaseResponse<TrunkExistInfo>

    /**
     * 新增挂车关联
     */
    @POST("fp-business/busi/trunk/createTrailer")
    suspend fun createTrailer(@Body body: TrailerDetailInfo): BaseResponse<Int>

    /**
     * The Kotlin parameter id is sent under the query key trunkId, so both values are always
     * present.
     */
    @GET("fp-business/busi/trunk/appExistsTrailer")
    suspend fun checkTrailerExist(@Query("number") number: String, @Query("trunkId") id: Int): BaseResponse<TrailerExistInfo>

    /**
     * 司机车辆是否关联
     */
    @GET("fp-business/busi/trunk/trunkAssociatedDriverNotDriverId")
    suspend fun trunkAssociatedDriver(@Query("trunkId") trunkId: Int): BaseResponse<Boolean>

    /**
     * 解除车辆与司机关联
     */
    @GET("fp-business/busi/trunk/trunkRemoveAssociatedDriver")
    suspend fun trunkRemoveAssociatedDriver(@Query("trunkId") trunkId: Int): BaseResponse<Boolean>

    /**
     * Although the path names a removal, this is a GET with trailerId and trunkId in the query.
     */
    @GET("fp-business/busi/trunk/trunkRemoveAssociatedTrailer")
    suspend fun trunkRemoveAssociatedTrailer(@Query("trailerId") trailerId: Int, @Query("trunkId") trunkId: Int): BaseResponse<Boolean>

    /**
     * This takes the same two query keys as trunkRemoveAssociatedTrailer and is also a GET.
     */
    @GET("fp-business/busi/trunk/trunkAssociatedTrailer")
    suspend fun trunkAssociatedTrailer(@Query("trailerId") trailerId: Int, @Query("trunkId") trunkId: Int): BaseResponse<Boolean>

    /**
     * 删除车辆关联
     */
    @DELETE("fp-business/busi/trunk/remove")
    suspend fun deleteTrunk(@Query("id") id: Int): BaseResponse<Boolean>

    /**
     * 删除挂车关联
     */
    @DELETE("fp-business/busi/trunk/removeTrailer")
    suspend fun removeTrailer(@Query("trailerId") trailerId: Int, @Query("trunkId") trunkId: Int): BaseResponse<Boolean>

    /**
     * 获取司机路线列表
     */
    @GET("fp-business/driverRoute/page")
    suspend fun getRoutePage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): BaseResponse<RouteResponse>

    /**
     * 新增司机路线关联
     */
    @POST("fp-business/driverRoute/save")
    suspend fun createRoute(@Body body: RouteInfo): BaseResponse<Int>

    /**
     * 删除司机路线
     */
    @DELETE("fp-business/driverRoute/deleted")
    suspend fun deleteRoute(@Query("id") id: Int): BaseResponse<Boolean>

    /**
     * 根据车牌号获取车辆
     */
    @GET("fp-business/busi/trunk/ocrExistsTrunk")
    suspend fun getTrunkByNumber(@Query("number") number: String): BaseResponse<TrunkInfo>

    /**
     * 分享列表
     */
    @POST("fp-business/comment/list/share")
    suspend fun getShareList(@Body body: SharePageRequestBody): BaseResponse<SharePageResponse>

    /**
     * 点赞分享
     */
    @GET("fp-business/comment/likeShare")
    suspend fun likeShare(@Query("shareId") shareId: String): BaseResponse<Boolean>

    /**
     * 获取分享详情
     */
    @GET("fp-business/comment/getDetail")
    suspend fun getShareDetail(@Query("shareId") shareId: String): BaseResponse<ShareInfo>

    /**
     * 发表评论
     */
    @POST("fp-business/comment/publishComment")
    suspend fun publishComment(@Body body: CommentContentBody): BaseResponse<Boolean>

    /**
     * 评论回复
     */
    @POST("fp-business/comment/publishReply")
    suspend fun publishReply(@Body body: CommentContentBody): BaseResponse<Boolean>

    /**
     * 发起分享
     */
    @POST("fp-business/comment/publish/share")
    suspend fun publishShare(@Body body: ShareBody): BaseResponse<Boolean>


    /**
     * 我的评论
     */
    @POST("fp-business/comment/list/myComments")
    suspend fun getMyComments(@Body body: CommentAndReplyBody): BaseResponse<CommentAndReplayResponse>

    /**
     * 我的回复
     */
    @POST("fp-business/comment/list/myReply")
    suspend fun getMyReply(@Body body: CommentAndReplyBody): BaseResponse<CommentAndReplayResponse>

    /**
     * 获取用户签约状态
     */
    @GET("fp-business/authSign/getAuthStatus")
    suspend fun getAuthStatus(): BaseResponse<AuthStatus>

    /**
     * 签约前调用
     */
    @GET("fp-business/authSign/beforeAuthSign")
    suspend fun beforeAuthSign(): BaseResponse<String>

    /**
     * OCR 识别
     */
    @POST("fp-infra/infra/file/aliOcr/driverLicenseOcr")
    suspend fun driverLicenseOcr(@Body body: OcrRequestBody): BaseResponse<DriverCardInfo>

    /**
     * Every OCR call posts the same OcrRequestBody type; only the path and the result type differ
     * by document.
     */
    @POST("fp-infra/infra/file/aliOcr/idCardOcr")
    suspend fun idCardOcr(@Body body: OcrRequestBody): BaseResponse<IdCardInfo>

    /**
     * The payload is a BankCardOcrInfo, separate from the BankCardInfo returned by
     * getBankCardInfo.
     */
    @POST("fp-infra/infra/file/aliOcr/bankCardOcr")
    suspend fun bankCardOcr(@Body body: OcrRequestBody): BaseResponse<BankCardOcrInfo>

    /**
     * The result type is DrivingLicenseInfo, while driverLicenseOcr returns DriverCardInfo.
     */
    @POST("fp-infra/infra/file/aliOcr/vehicleLicenseOcr")
    suspend fun vehicleLicenseOcr(@Body body: OcrRequestBody): BaseResponse<DrivingLicenseInfo>

    /**
     * 道路运输证 OCR 识别
     */
    @POST("fp-infra/infra/file/ocr/transportLicenseOcr")
    suspend fun transportLicenseOcr(@Body body: OcrRequestBody): BaseResponse<RoadTransportLicenseInfo>

    /**
     * The body is a bare list of Strings. The payload is a map from String to a list of DictInfo,
     * so several lists come back in one call.
     */
    @POST("fp-system/admin-api/system/dict-data/list-dictDatas-fromCache-batch")
    suspend fun getDictDatas(@Body list: List<String>): BaseResponse<Map<String, List<DictInfo>>>

    /**
     * The type value is always sent in the query.
     */
    @GET("fp-business/identity/personal")
    suspend fun getPersonalIdentity(@Query("type") type: Int): BaseResponse<PersonalIdentityBean>

    /**
     * This is a PUT with the whole UploadQualificationBody as its body.
     */
    @PUT("fp-business/driver/uploadQualification")
    suspend fun uploadQualificationInfo(@Body body: UploadQualificationBody)
    : BaseResponse<Boolean>

    @PUT("fp-system/admin-api/system/user/check-payPassword")
    suspend fun checkPayPassword(@Query("payPassword")payPassword: String) : BaseResponse<Boolean>

    /**
     * This check, and checkPasswordIsEmpty below, are PUTs that send no body and return only a
     * Boolean.
     */
    @PUT("fp-system/admin-api/system/user/profile/check-payWord")
    suspend fun checkPayPasswordIsNull () :BaseResponse<Boolean>

    @PUT("fp-system/admin-api/system/user/profile/check-password-isempty")
    suspend fun checkPasswordIsEmpty () :BaseResponse<Boolean>

    /**
     * This posts to the ocr path, not aliOcr, like transportLicenseOcr.
     */
    @POST("fp-infra/infra/file/ocr/qualificationOcr")
    suspend fun qualificationOcr(@Body body: OcrRequestBody): BaseResponse<QualificationInfo>

    /**
     * This returns the same OfferRecordResponse type as getOfferPage, but it takes only paging
     * values and no route filters.
     */
    @GET("fp-business/offer/offerRecord")
    suspend fun getOfferRecord(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<OfferRecordResponse>

    /**
     * The captain calls come in pairs: the plain version returns a String and the auto version
     * returns a Boolean. That applies to apply, invite, banding, agree and again-invite.
     */
    @GET("fp-business/captain/applyCarCaptain")
    suspend fun applyCarCaptain(): BaseResponse<String>

    /**
     * This takes no arguments and returns a Boolean, unlike applyCarCaptain.
     */
    @GET("fp-business/captain/autoApplyCarCaptain")
    suspend fun autoApplyCarCaptain(): BaseResponse<Boolean>

    /**
     * The payload is a String.
     */
    @GET("fp-business/captain/getApplyCarCaptainContractUrl")
    suspend fun getApplyCarCaptainContractUrl(): BaseResponse<String>

    /**
     * The captain side of the unbind decision. driverHandleUnBind sends the same BindBody type to
     * a different path.
     */
    @POST("fp-business/captain/carCaptainAgreeOrRejectUnbundle")
    suspend fun captainHandleUnBind(@Body body: BindBody): BaseResponse<Boolean>

    /**
     * This returns a String. autoInviteDriver, declared right after it, takes the same BindBody
     * and returns a Boolean.
     */
    @POST("fp-business/captain/inviteAdd")
    suspend fun inviteDriver(@Body body: BindBody): BaseResponse<String>
    /**
     * This has the same body type as inviteDriver, but a different result type.
     */
    @POST("fp-business/captain/autoInviteAdd")
    suspend fun autoInviteDriver(@Body body: BindBody): BaseResponse<Boolean>

    /**
     * This is a DELETE with no body or parameters.
     */
    @DELETE("fp-business/captain/deleteCarCaptain")
    suspend fun deleteCarCaptain(): BaseResponse<Boolean>

    /**
     * All three ints are always sent. bindingStatus filters the page alongside pageNo and
     * pageSize.
     */
    @GET("fp-business/captain/queryBandingDriverInfo")
    suspend fun queryBandingDriverInfo(
        @Query("bindingStatus") bindingStatus: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<BindingDriverInfoResponse>

    /**
     * This looks up a DriverCaptainInfo by mobile. queryDriverInfo returns the same type from a
     * different path.
     */
    @GET("fp-business/captain/queryCarCaptainInfo")
    suspend fun queryCarCaptainInfo(@Query("mobile")mobile: String): BaseResponse<DriverCaptainInfo>

    /**
     * mobile is a required String and is sent even when empty.
     */
    @GET("fp-business/captain/queryDriverInfo")
    suspend fun queryDriverInfo(@Query("mobile")mobile: String): BaseResponse<DriverCaptainInfo>

    /**
     * This returns a plain list with no paging inputs.
     */
    @GET("fp-business/captain/queryBandingCarCaptainInfo")
    suspend fun queryBandingCarCaptainInfo(): BaseResponse<List<BandingCarCaptainInfo>>

    /**
     * The String and Boolean split is the same as in the other captain pairs: this returns a
     * String, and autoDriverBandingCarCaptain returns a Boolean.
     */
    @POST("fp-business/captain/driverBandingCarCaptain")
    suspend fun driverBandingCarCaptain(@Body body: BindingBody): BaseResponse<String>

    /**
     * This has the same BindingBody input as driverBandingCarCaptain.
     */
    @POST("fp-business/captain/autoDriverBandingCarCaptain")
    suspend fun autoDriverBandingCarCaptain(@Body body: BindingBody): BaseResponse<Boolean>

    /**
     * This has no inputs and returns a String.
     */
    @GET("fp-business/captain/getApplyOrInviteOrAgreeContractUrl")
    suspend fun getApplyOrInviteOrAgreeContractUrl(): BaseResponse<String>

    /**
     * driverAgreeInvite, driverAutoAgreeInvite, driverRejectInvite and driverHandleUnBind all send
     * a BindBody. Only the path and the result type differ.
     */
    @POST("fp-business/captain/driverAgreeInvite")
    suspend fun driverAgreeInvite(@Body body: BindBody): BaseResponse<String>

    /**
     * The Kotlin name driverAutoAgreeInvite maps to the path autoDriverAgreeOrRejectInvite.
     */
    @POST("fp-business/captain/autoDriverAgreeOrRejectInvite")
    suspend fun driverAutoAgreeInvite(@Body body: BindBody): BaseResponse<Boolean>

    /**
     * This returns a Boolean, like the auto variant, not a String like driverAgreeInvite.
     */
    @POST("fp-business/captain/driverRejectInvite")
    suspend fun driverRejectInvite(@Body body: BindBody): BaseResponse<Boolean>

    /**
     * The driver side of the unbind decision, with the same BindBody type as captainHandleUnBind.
     */
    @POST("fp-business/captain/driverAgreeOrRejectUnbundle")
    suspend fun driverHandleUnBind(@Body body: BindBody): BaseResponse<Boolean>

    /**
     * The waybill id fills the path and the records come back as a list.
     */
    @GET("fp-business/waybill-revise/{waybillId}/all")
    suspend fun getWaybillChangeRecords(@Path("waybillId") waybillId: Int): BaseResponse<List<WaybillChangeRecord>>
    /**
     * The body is a whole WaybillChangeRecord, the same type that getWaybillChangeRecords returns,
     * and the result is an Int.
     */
    @POST("fp-business/waybill-revise/create")
    suspend fun createChangeRecord(@Body body: WaybillChangeRecord): BaseResponse<Int>
    /**
     * There is another updateWaybillStatus further down. Kotlin picks between the two by body
     * type: a WaybillStatusBody goes here as a PUT to waybill-revise/update, and an
     * UpdateWayBillStateBody goes to a different POST path.
     */
    @PUT("fp-business/waybill-revise/update")
    suspend fun updateWaybillStatus(@Body body: WaybillStatusBody): BaseResponse<Boolean>

    /**
     * typeEnum is always sent as an Int.
     */
    @GET("fp-business/app-version/latest")
    suspend fun getAppVersion(@Query("typeEnum") typeEnum: Int): BaseResponse<AppVersionInfo>

    /**
     * The whole VehicleCheckBody goes as the body and only a Boolean comes back.
     */
    @POST("fp-business/vehicleReviewStandards/check")
    suspend fun vehicleStandardCheck(@Body body: VehicleCheckBody): BaseResponse<Boolean>

    /**
     * This returns a list of AreaInfo, while getAreaInfoTreeList returns RegionBean items from a
     * different path.
     */
    @GET("fp-system/admin-api/system/areaInfo/getAreaInfoTree")
    suspend fun getAreaInfoTree(): BaseResponse<List<AreaInfo>>

    /**
     * This has no inputs and returns a list of the RegionBean type.
     */
    @GET("fp-system/admin-api/system/areaInfo/getAreaInfoTreeList")
    suspend fun getAreaInfoTreeList(): BaseResponse<List<RegionBean>>

    /**
     * This is a POST with a BannerRequestBody, not query parameters, and returns a plain list.
     */
    @POST("fp-business/banner/listBanners")
    suspend fun getBannerList(@Body body: BannerRequestBody): BaseResponse<List<BannerInfo>>

    /**
     * addComplaint, addEvaluate and saveAppeal each post a body and return a String.
     */
    @POST("fp-business/complaints/save")
    suspend fun addComplaint(@Body body: ComplaintBody): BaseResponse<String>

    /**
     * This has the same String result shape as addComplaint.
     */
    @POST("fp-business/evaluate/save")
    suspend fun addEvaluate(@Body body: EvaluateBody): BaseResponse<String>

    /**
     * This takes an AppealBody, which is a separate type from the AppealInfo returned by the
     * appeal readers.
     */
    @POST("fp-business/appeals/save")
    suspend fun saveAppeal(@Body body: AppealBody): BaseResponse<String>

    /**
     * This is a POST that sends contactEnum in the query string and declares no body.
     */
    @POST("fp-system/admin-api/aboutUs/getCustomerPhone")
    suspend fun getCustomerPhone(@Query("contactEnum") contactEnum: String): BaseResponse<String>

    /**
     * This has no inputs and returns a list of IndexPopupMessage.
     */
    @GET("fp-business/messagePopUp/indexPopUp")
    suspend fun indexPopup(): BaseResponse<List<IndexPopupMessage>>

    /**
     * The MarkReadBody carries what to mark. The result is only a Boolean.
     */
    @POST("fp-business/messagePopUp/read")
    suspend fun readPopupMessage(@Body body: MarkReadBody): BaseResponse<Boolean>

    /**
     * This is a POST with no body or parameters, returning a Boolean.
     */
    @POST("fp-business/interview/waybill/checkDriverWaybillMax")
    suspend fun checkDriverWaybillMax() : BaseResponse<Boolean>

    /**
     * The bank card calls use different identifiers: addBankCard posts a body, getBankCardInfo
     * takes no input, and deleteBankCard sends a String id.
     */
    @POST("fp-business/user_bank/insert")
    suspend fun addBankCard(@Body body: AddBankCardRequestBody) : BaseResponse<Boolean>

    /**
     * It returns a single BankCardInfo, not a list.
     */
    @GET("fp-business/user_bank/get")
    suspend fun getBankCardInfo() : BaseResponse<BankCardInfo>

    /**
     * This is a DELETE with id in the query, not in the path.
     */
    @DELETE("fp-business/user_bank/delete")
    suspend fun deleteBankCard(@Query("id")id: String) : BaseResponse<Boolean>

    /**
     * This has no paging inputs and returns a plain list of WaybillInfo.
     */
    @GET("fp-business/waybill/getReceiveAndTransportWaybill")
    suspend fun getReceivedAndTransferWaybillPage(): BaseResponse<List<WaybillInfo>>

    /**
     * This is a POST with no body, returning an AccountBalanceInfo.
     */
    @POST("fp-system/admin-api/system/user/profile/getBalance")
    suspend fun getBalance() : BaseResponse<AccountBalanceInfo>

    /**
     * type is always sent.
     */
    @GET("fp-business/waybill/getWaybillCountAndbalance")
    suspend fun getWaybillCountAndbalance(@Query("type")type: Int) : BaseResponse<WaybillCountBalanceInfo>

    /**
     * This returns the same WaybillListResponse type as getWaybillPage, but it takes only paging
     * values.
     */
    @GET("fp-business/waybill/no-complaint")
    suspend fun getNoComplaintList(@Query("pageNo")pageNo: Int, @Query("pageSize")pageSize: Int) : BaseResponse<WaybillListResponse>

    /**
     * This uses the same path as punchOut below. A GET here reads the records, and the POST in
     * punchOut creates one.
     */
    @GET("fp-business/waybill/{id}/punch-out")
    suspend fun getPunchOutRecord(@Path("id")id: Int) : BaseResponse<List<PunchOutRecord>>

    /**
     * Both driverId and trunkId are required Ints.
     */
    @GET("fp-business/busi/trunk/getTrailerIdAndNumberList")
    suspend fun getDriverTrunkTrailer(@Query("driverId")driverId: Int, @Query("trunkId")trunkId: Int) : BaseResponse<List<TrunkTrailer>>

    /**
     * trunkId is a String here, while most trunk calls take an Int, so callers convert it before
     * passing it.
     */
    @GET("fp-business/driver/checkQualification")
    suspend fun checkQualification(@Query("trunkId")trunkId: String, @Query("userId")userId: Int) : BaseResponse<Boolean>

    /**
     * The trunk id goes in the query.
     */
    @GET("fp-business/busi/trunk/getTrunkLocation")
    suspend fun getCarPosition(@Query("id")id: Int) : BaseResponse<CarPosition>

    /**
     * This has no inputs and returns a list of CarPriceInfo.
     */
    @GET("fp-business/trunkLimitation/list")
    suspend fun getCarPrice() : BaseResponse<List<CarPriceInfo>>

    /**
     * This returns a Boolean. carCaptainAgainInvite takes the same BindBody and returns a String.
     */
    @POST("fp-business/captain/autoCarCaptainAgainInvite")
    suspend fun autoCarCaptainAgainInvite(@Body bindInfo: BindBody) : BaseResponse<Boolean>

    /**
     * This is the String-returning counterpart of autoCarCaptainAgainInvite.
     */
    @POST("fp-business/captain/carCaptainAgainInvite")
    suspend fun carCaptainAgainInvite(@Body bindInfo: BindBody) : BaseResponse<String>

    /**
     * This returns a Boolean, while agreeApply below returns a String for the same BindBody.
     */
    @POST("fp-business/captain/autoAgreeApply")
    suspend fun autoAgreeApply(@Body bindInfo: BindBody) : BaseResponse<Boolean>

    /**
     * The Kotlin name agreeApply maps to the path agreeOrRejectApply.
     */
    @POST("fp-business/captain/agreeOrRejectApply")
    suspend fun agreeApply(@Body bindInfo: BindBody) : BaseResponse<String>

    /**
     * This returns a Boolean, and it is the reject path for the same BindBody type.
     */
    @POST("fp-business/captain/rejectApply")
    suspend fun rejectApply(@Body bindInfo: BindBody) : BaseResponse<Boolean>

    /**
     * This is the only captain call that sends an UnBindBody instead of a BindBody.
     */
    @POST("fp-business/captain/carCaptainOrDriverUnbundle")
    suspend fun driverOrCaptainUnbind(@Body unbindBody: UnBindBody): BaseResponse<Boolean>

    /**
     * The id goes in the path, and no body is sent.
     */
    @POST("fp-business/captain/carCaptainOrDriverNotarize/{id}")
    suspend fun driverOrCaptainConfirm(@Path("id") id: Int): BaseResponse<Boolean>

    /**
     * appType and status are always sent, and noticeType is dropped when null. For example, (1, 0,
     * null) sends appType=1&status=0 only.
     */
    @GET("fp-system/admin-api/system/notice/appQuery")
    suspend fun getIndexNoticeList(@Query("appType") appType: Int, @Query("status") status: Int, @Query("noticeType") noticeType: Int?)
            : BaseResponse<List<NoticeItem>>

    /**
     * This overload of updateWaybillStatus is chosen when the argument is an
     * UpdateWayBillStateBody. It posts to updateTrackReportStatus, not to the PUT waybill-revise
     * path.
     */
    @POST("fp-business/waybill/updateTrackReportStatus")
    suspend fun updateWaybillStatus(@Body body: UpdateWayBillStateBody): BaseResponse<Boolean>

    /**
     * The id here is a String filling the path, while downloadContract takes an Int on the same
     * busi_contract prefix.
     */
    @GET("fp-business/busi_contract/{id}/url")
    suspend fun getContractUrl(
        @Path("id") id: String,
    ): BaseResponse<String>

    /**
     * The whole UpdateWaybillTrailerBody is posted and the result is a Boolean.
     */
    @POST("fp-business/waybill/updateWaybillTrailer")
    suspend fun updateWaybillTrailer(@Body bindInfo: UpdateWaybillTrailerBody) : BaseResponse<Boolean>

    /**
     * This is a PUT with the waybill id in the path and the LoadingBody as the body.
     */
    @PUT("fp-business/waybill/{id}/loading")
    suspend fun confirmLoading(
        @Path("id") id: Int,
        @Body loadingBody: LoadingBody,
    ): BaseResponse<Boolean>

    /**
     * Both waybillArrived overloads PUT to the same path. Kotlin chooses this one for a
     * ConfirmArrivedBody and the next one for a WaybillArrivedBody, so the body type alone decides
     * what gets serialized.
     */
    @PUT("fp-business/waybill/{id}/arrived")
    suspend fun waybillArrived(
        @Path("id") id: Int,
        @Body waybillArrivedBody: ConfirmArrivedBody,
    ): BaseResponse<Boolean>

    /**
     * This is the WaybillArrivedBody overload of the same arrived endpoint.
     */
    @PUT("fp-business/waybill/{id}/arrived")
    suspend fun waybillArrived(
        @Path("id") id: Int,
        @Body waybillArrivedBody: WaybillArrivedBody,
    ): BaseResponse<Boolean>

    /**
     * This has the same path as getPunchOutRecord, but it is a POST that carries a PunchOutBody.
     */
    @POST("fp-business/waybill/{id}/punch-out")
    suspend fun punchOut(
        @Path("id") id: Int,
        @Body punchOutBody: PunchOutBody,
    ): BaseResponse<Boolean>

    /**
     * Although this is a location report, the payload type is a WaybillInfo.
     */
    @POST("fp-infra/infra/location/uploadLocation")
    suspend fun reportDriverLocation(@Body requestBody: ReportLocationRequestBody) : BaseResponse<WaybillInfo>

    /**
     * Filters travel in the MessageRequestBody, not in query parameters.
     */
    @POST("fp-business/message/listMessages")
    suspend fun getListMessages(@Body requestBody: MessageRequestBody) : BaseResponse<MessageResponse>

    /**
     * This has no inputs and returns a plain list of ExceptionReminderBean.
     */
    @GET("fp-business/abnormal/getDriverAbnormalList")
    suspend fun queryExceptionReminder(): BaseResponse<List<ExceptionReminderBean>>
}
