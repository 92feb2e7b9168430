/*
 * Bridges waybill, order-grabbing, contract, loading and feedback screens to RemoteDataSource.
 * Each public method launches a coroutine in viewModelScope. That coroutine collects the flow
 * returned by the matching RemoteDataSource call and re-emits every ApiResult it yields into one
 * of the MutableSharedFlow fields, which the UI collects. Every field has replay = 1, so a
 * collector that subscribes late, for example after a configuration change, still gets the most
 * recent result, and each new call replaces what is replayed. Calls are independent: nothing
 * orders or chains them, and coroutines still running are cancelled when the view model is
 * cleared.
 */
package cn.selsalia.driverclient.waybill

import android.app.Application
import androidx.lifecycle.viewModelScope
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.BaseViewModel
import cn.selsalia.driverclient.mine.home.bean.ReportLocationRequestBody
import cn.selsalia.driverclient.mine.mycar.bean.TrunkInfo
import cn.selsalia.driverclient.mine.suggestion.bean.ComplaintBody
import cn.selsalia.driverclient.mine.suggestion.bean.ComplaintDetailInfo
import cn.selsalia.driverclient.mine.suggestion.bean.EvaluateBody
import cn.selsalia.driverclient.mine.suggestion.bean.EvaluateDetailInfo
import cn.selsalia.driverclient.net.RemoteDataSource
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
import cn.selsalia.driverclient.waybill.bean.WaybillChangeRecord
import cn.selsalia.driverclient.waybill.bean.WaybillInfo
import cn.selsalia.driverclient.waybill.bean.WaybillListResponse
import cn.selsalia.driverclient.waybill.bean.WaybillPictureResponse
import cn.selsalia.driverclient.waybill.bean.WaybillStatusBody
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Keeps no state besides the result flows below, so every request parameter travels as a method
 * argument and nothing carries over from one call to the next.
 */
class WayBillViewModel(application: Application) : BaseViewModel(application) {
    //运单列表
    val waybillListResponse = MutableSharedFlow<ApiResult<WaybillListResponse>>(replay = 1)
    /**
     * Filled by getReceiveAndTransportWaybill with a plain list, while waybillListResponse carries
     * the paged response from getWaybillPage.
     */
    val receiveAndTransferWaybillListResponse =
        MutableSharedFlow<ApiResult<List<WaybillInfo>>>(replay = 1)
    /**
     * Holds the detail from getWaybillInfo; because of replay = 1 a new collector first sees the
     * last loaded waybill until another call emits.
     */
    val waybillInfo = MutableSharedFlow<ApiResult<WaybillInfo>>(replay = 1)
    /**
     * Written by waybillArrived, the unloading confirmation, not by updateWaybillStatus.
     */
    val waybillArrivedResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    /**
     * Carries the Int that the remote call behind createChangeRecord returns for a new change
     * record.
     */
    val createWaybillChangeRecord = MutableSharedFlow<ApiResult<Int>>(replay = 1)
    /**
     * Kotlin keeps properties and functions in separate namespaces, so this flow and the method
     * updateWaybillStatus can share a name; inside that method the bare name followed by emit
     * reaches this property.
     */
    val updateWaybillStatus = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    /**
     * Filled by updateWaybillReportLocationStatus, whose body is an UpdateWayBillStateBody.
     */
    val updateWaybillUploadStatus = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val waybillChangeRecord = MutableSharedFlow<ApiResult<List<WaybillChangeRecord>>>(replay = 1)
    val uploadWaybillPicture = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    /**
     * Filled by takeOrder() and takeRobOrder(), so their responses arrive here as a sign status
     * rather than on flows of their own.
     */
    val contractSignStatus = MutableSharedFlow<ApiResult<ContractSignStatus>>(replay = 1)
    /**
     * Filled by takeOrderSignContract; getContractUrl writes waybillContractUrl instead, so a
     * collector must pick the flow that matches the call it made.
     */
    val contractUrl = MutableSharedFlow<ApiResult<String>>(replay = 1)
    /**
     * Supplement-agreement pair: signSupplementContract reports a sign status here, and
     * signSupplement posts its String to driverChangeAddresstUrl.
     */
    val driverChangeAddressSignStatus = MutableSharedFlow<ApiResult<ContractSignStatus>>(replay = 1)
    val driverChangeAddresstUrl = MutableSharedFlow<ApiResult<String>>(replay = 1)
    /**
     * Only a Boolean comes back from takeOrderAutoSignContract, unlike the String that manual
     * signing puts on contractUrl.
     */
    val autoSignContractResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val waybillPictureResponse = MutableSharedFlow<ApiResult<WaybillPictureResponse>>(replay = 1)
    val confirmLoadingResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    /**
     * Kept apart from confirmLoadingResult; checkBeforeLoading and confirmLoading are not chained
     * here, so any check-then-confirm order is up to the caller.
     */
    val checkBeforeLoadingResult = MutableSharedFlow<ApiResult<CheckBeforeLoadResult>>(replay = 1)
    val confirmArrivedResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val punchOutResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val punchOutRecordList = MutableSharedFlow<ApiResult<List<PunchOutRecord>>>(replay = 1)
    /**
     * Filled by getContractUrl, which takes a String id rather than a waybill id.
     */
    val waybillContractUrl = MutableSharedFlow<ApiResult<String>>(replay = 1)
    val resubmitForReview = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val orderList = MutableSharedFlow<ApiResult<OrderResponse>>(replay = 1)
    val orderMessageList = MutableSharedFlow<ApiResult<List<String>>>(replay = 1)
    val orderDetailInfo = MutableSharedFlow<ApiResult<OrderInfo>>(replay = 1)
    /**
     * Both offerList and offerRecordResponse hold an OfferRecordResponse: this one comes from
     * getOfferPage, the other from getOfferRecord. The flow a screen collects therefore decides
     * which list it shows.
     */
    val offerList = MutableSharedFlow<ApiResult<OfferRecordResponse>>(replay = 1)
    val driverOffer = MutableSharedFlow<ApiResult<String>>(replay = 1)
    val offerRecordResponse = MutableSharedFlow<ApiResult<OfferRecordResponse>>(replay = 1)
    /**
     * The payload is nullable, so a collector of captainRobOrder has to handle a result that
     * carries no WaybillInfo.
     */
    val captainRobOrder = MutableSharedFlow<ApiResult<WaybillInfo?>>(replay = 1)
    /**
     * Carries the List<Int> that comes back for the List<Int> sent to checkBeforeCaptainRobOrder.
     */
    val checkBeforeCaptainRobOrder = MutableSharedFlow<ApiResult<List<Int>>>(replay = 1)
    val checkTakeRobOrderResult = MutableSharedFlow<ApiResult<ContractSignStatus>>(replay = 1)
    /**
     * Filled by getOrderTransport.
     */
    val driverList = MutableSharedFlow<ApiResult<List<TransportDriverInfo>>>(replay = 1)
    /**
     * Filled by getOrderTrunk.
     */
    val trunkList = MutableSharedFlow<ApiResult<List<TransportTrunkInfo>>>(replay = 1)
    /**
     * Nullable result of checkVehicleExist, so a result may carry no TrunkOnlineInfo.
     */
    val trunkOnlineInfo = MutableSharedFlow<ApiResult<TrunkOnlineInfo?>>(replay = 1)
    val checkQualificationResponse = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val uploadQualificationResponse = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val checkPaymentLimitResponse = MutableSharedFlow<ApiResult<PaymentCheckResult>>(replay = 1)
    val getTrunkInfoByNumberResponse = MutableSharedFlow<ApiResult<TrunkInfo>>(replay = 1)
    /**
     * Filled by uploadLocation through RemoteDataSource.reportDriverLocation; its payload is a
     * WaybillInfo, not a success flag.
     */
    val uploadLocationResult = MutableSharedFlow<ApiResult<WaybillInfo>>(replay = 1)
    val trailerListResult = MutableSharedFlow<ApiResult<List<TrunkTrailer>>>(replay = 1)
    /**
     * Written by updateWaybillTrailer.
     */
    val uploadWaybillTrailerResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    /**
     * getCarPrice and getCarPosition share their names with the methods that write them; as with
     * updateWaybillStatus, the emit inside each method reaches the property.
     */
    val getCarPrice = MutableSharedFlow<ApiResult<List<CarPriceInfo>>>(replay = 1)
    val getCarPosition = MutableSharedFlow<ApiResult<CarPosition>>(replay = 1)
    val addComplaintResult = MutableSharedFlow<ApiResult<String>>(replay = 1)
    val complaintDetail = MutableSharedFlow<ApiResult<ComplaintDetailInfo>>(replay = 1)
    val addEvaluateResult = MutableSharedFlow<ApiResult<String>>(replay = 1)
    val evaluateDetail = MutableSharedFlow<ApiResult<EvaluateDetailInfo>>(replay = 1)

    //获取运单列表
    fun getWaybillPage(
        pageNo: Int,
        pageSize: Int,
        status: Int? = null,
        statusList : Array<Int>? = null,
        waybillNumber: String?,
        startingAddress: String?,
        finalAddress: String?,
        consignorMessage: String?,
        consigneeMessage: String?,
        queryView: String?
    ) {
        // Passes all ten filters through unchanged, nulls included; status and statusList are
        // separate parameters and nothing here stops both from being sent in the same request.
        viewModelScope.launch {
            RemoteDataSource.getWaybillPage(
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
            ).collect { waybillListResponse.emit(it) }
        }
    }

    fun getReceiveAndTransportWaybill() {
        viewModelScope.launch {
            // Takes no arguments, so each call repeats the same request and replaces the replayed
            // list.
            RemoteDataSource.getReceiveAndTransportWaybill()
                .collect { receiveAndTransferWaybillListResponse.emit(it) }
        }
    }

    //获取运单详情
    fun getWaybillInfo(id: Int) {
        viewModelScope.launch {
            // Repeated calls for different ids run in parallel coroutines, and the replayed value
            // is whichever response emitted last, not necessarily the one for the latest id.
            RemoteDataSource.getWaybillInfo(id).collect { waybillInfo.emit(it) }
        }
    }

    //入住直球运单-车长抢接单
    fun takeOrder(waybillId: Int) {
        viewModelScope.launch {
            // A collector of contractSignStatus cannot tell from the value alone whether takeOrder
            // or takeRobOrder produced it, and with replay = 1 the later result replaces the
            // earlier one.
            RemoteDataSource.takeOrder(waybillId).collect { contractSignStatus.emit(it) }
        }
    }

    //运单签署合同
    fun takeOrderSignContract(contractId: String, waybillId: Int) {
        viewModelScope.launch {
            // Needs the contractId and the waybillId together; the String result lands on
            // contractUrl.
            RemoteDataSource.takeOrderSignContract(contractId, waybillId)
                .collect { contractUrl.emit(it) }
        }
    }

    //运单签署合同-自动签署
    fun takeOrderAutoSignContract(contractId: String, waybillId: Int) {
        viewModelScope.launch {
            RemoteDataSource.takeOrderAutoSignContract(contractId, waybillId)
                .collect { autoSignContractResult.emit(it) }
        }
    }

    //新增运单变更记录
    fun createChangeRecord(body: WaybillChangeRecord) {
        viewModelScope.launch {
            // The change record object itself is sent as the request body.
            RemoteDataSource.createChangeRecord(body).collect { createWaybillChangeRecord.emit(it) }
        }
    }

    //运单状态更新-到达目的地
    fun updateWaybillStatus(body: WaybillStatusBody) {
        viewModelScope.launch {
            // The emitted Boolean is whatever the remote call reports; no other flow is refreshed
            // afterwards, so a screen that shows waybill detail has to call getWaybillInfo again
            // to see the new status.
            RemoteDataSource.updateWaybillStatus(body).collect { updateWaybillStatus.emit(it) }
        }
    }

    //运单签署补充协议
    fun signSupplementContract(waybillId: Int) {
        viewModelScope.launch {
            // Starts the supplement flow for a waybill and reports a ContractSignStatus, the same
            // type takeOrder reports for the main contract, but on its own flow.
            RemoteDataSource.signSupplementContract(waybillId)
                .collect { driverChangeAddressSignStatus.emit(it) }
        }
    }

    fun signSupplement(contractId: String, waybillId: Int) {
        viewModelScope.launch {
            // Calls RemoteDataSource.manualSignSupplementContract, so this method name and the
            // remote name differ.
            RemoteDataSource.manualSignSupplementContract(contractId, waybillId)
                .collect { driverChangeAddresstUrl.emit(it) }
        }
    }

    //更新运单运输数据
    fun updateWaybillReportLocationStatus(body: UpdateWayBillStateBody) {
        viewModelScope.launch {
            // Reports success as a Boolean on updateWaybillUploadStatus rather than on
            // updateWaybillStatus.
            RemoteDataSource.updateWaybillReportLocationStatus(body)
                .collect { updateWaybillUploadStatus.emit(it) }
        }
    }

    fun getWaybillChangeRecords(waybillId: Int) {
        viewModelScope.launch {
            // The list replaces the replayed one wholesale; records are not merged with earlier
            // results.
            RemoteDataSource.getWaybillChangeRecords(waybillId)
                .collect { waybillChangeRecord.emit(it) }
        }
    }

    fun punchOut(id: Int, body: PunchOutBody) {
        viewModelScope.launch {
            // The id picks the waybill and the body carries the punch-out data. The Boolean result
            // and the list from getPunchOutRecord are separate flows, so a fresh record list after
            // punching out needs its own getPunchOutRecord call.
            RemoteDataSource.punchOut(id, body).collect { punchOutResult.emit(it) }
        }
    }

    fun getPunchOutRecord(id: Int) {
        viewModelScope.launch {
            RemoteDataSource.getPunchOutRecord(id).collect { punchOutRecordList.emit(it) }
        }
    }

    //上传装卸货图片信息
    fun uploadWaybillPicture(body: UploadWaybillPictureBody) {
        viewModelScope.launch {
            // Only a Boolean comes back; to show the stored pictures, call getWaybillPicture,
            // which fills waybillPictureResponse.
            RemoteDataSource.uploadWaybillPicture(body).collect { uploadWaybillPicture.emit(it) }
        }
    }

    //根据类型获取运单图片
    fun getWaybillPicture(id: Int) {
        viewModelScope.launch {
            // Takes only the waybill id; the result arrives as one WaybillPictureResponse.
            RemoteDataSource.getWaybillPicture(id).collect { waybillPictureResponse.emit(it) }
        }

    }

    //确认装货
    fun confirmLoading(id: Int, body: LoadingBody) {
        viewModelScope.launch {
            // The waybill id and the LoadingBody are sent together; nothing here checks
            // checkBeforeLoadingResult before sending.
            RemoteDataSource.confirmLoading(id, body).collect { confirmLoadingResult.emit(it) }
        }
    }

    //确认装货前
    fun checkBeforeLoading(id: Int) {
        viewModelScope.launch {
            // Emits a CheckBeforeLoadResult, a typed object rather than a Boolean.
            RemoteDataSource.checkBeforeLoading(id).collect { checkBeforeLoadingResult.emit(it) }
        }
    }

    //确认卸货
    fun waybillArrived(id: Int, body: ConfirmArrivedBody) {
        viewModelScope.launch {
            // The ConfirmArrivedBody goes out with the id, and the Boolean lands on
            // waybillArrivedResult.
            RemoteDataSource.waybillArrived(id, body).collect { waybillArrivedResult.emit(it) }
        }
    }

    //查看合同
    fun getContractUrl(id: String) {
        viewModelScope.launch {
            // The id is passed as a String unchanged.
            RemoteDataSource.getContractUrl(id).collect { waybillContractUrl.emit(it) }
        }
    }

    //审核失败 再次提交
    fun resubmitForReview(waybillId: Int) {
        viewModelScope.launch {
            // The method and its result flow share the name resubmitForReview; the emit reaches
            // the property.
            RemoteDataSource.resubmitForReview(waybillId).collect { resubmitForReview.emit(it) }
        }
    }

    //获取单子列表
    fun getOrderList(
        pageNo: Int,
        pageSize: Int,
        startPoint: String? = null,
        endPoint: String? = null,
        goodsName: String? = null,
        needCarLength: List<Double>? = null,
        needCarModel: List<Int>? = null,
        number: String? = null,
        lat: Double? = null,
        lon: Double? = null,
    ) {
        viewModelScope.launch {
            // Only pageNo and pageSize are required. The eight other filters default to null and
            // are forwarded as given, lat and lon included.
            RemoteDataSource.getOrderList(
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
            ).collect { orderList.emit(it) }
        }
    }

    //获取单子列表信息
    fun getOrderMessage() {
        viewModelScope.launch {
            // Takes no filters and emits a list of strings to orderMessageList.
            RemoteDataSource.getOrderMessage().collect { orderMessageList.emit(it) }
        }
    }

    //获取单子详情
    fun getOrderDetail(id: Int) {
        viewModelScope.launch {
            // As with getWaybillInfo, overlapping calls for different ids race, and the last
            // response to emit is the one replayed.
            RemoteDataSource.getOrderDetail(id).collect { orderDetailInfo.emit(it) }
        }
    }

    //获取竞价列表
    fun getOfferPage(
        pageNo: Int,
        pageSize: Int,
        startPoint: String? = null,
        endPoint: String? = null
    ) {
        viewModelScope.launch {
            // orEmpty turns a null startPoint or endPoint into an empty string, so the remote call
            // always receives non-null text, unlike getOrderList, which forwards nulls. For
            // example, getOfferPage(1, 20) sends both points as empty strings.
            RemoteDataSource.getOfferPage(pageNo, pageSize, startPoint.orEmpty(), endPoint.orEmpty())
                .collect { offerList.emit(it) }
        }
    }

    //竞价
    fun driverOffer(body: DriverOfferBody) {
        viewModelScope.launch {
            // The String result goes to driverOffer, the property that shares this method's name.
            RemoteDataSource.driverOffer(body).collect { driverOffer.emit(it) }
        }
    }

    //获取竞价历史
    fun getOfferRecord(pageNo: Int, pageSize: Int) {
        viewModelScope.launch {
            // Paged by pageNo and pageSize only, with no point filters, unlike getOfferPage.
            RemoteDataSource.getOfferRecord(pageNo, pageSize).collect { offerRecordResponse.emit(it) }
        }
    }

    //队长抢单检查运力
    fun checkBeforeCaptainRobOrder(orderId: Int, list: List<Int>) {
        viewModelScope.launch {
            // The order id and the list of ints go out as given; nothing here filters or
            // deduplicates the list.
            RemoteDataSource.checkBeforeCaptainRobOrder(orderId, list)
                .collect { checkBeforeCaptainRobOrder.emit(it) }
        }
    }

    //队长抢单
    fun captainRobOrder(id: Int, list: List<SendCarBody>) {
        viewModelScope.launch {
            // Sends one SendCarBody per car in the list, and the nullable WaybillInfo result lands
            // on captainRobOrder.
            RemoteDataSource.captainRobOrder(id, list).collect { captainRobOrder.emit(it) }
        }
    }

    //获取电子单中运力列表
    fun getOrderTrunk() {
        viewModelScope.launch {
            // Takes no arguments; the list of TransportTrunkInfo arrives on trunkList.
            RemoteDataSource.getOrderTrunk().collect { trunkList.emit(it) }
        }
    }

    //电子抢接单
    fun takeRobOrder(
        carId: Int,
        driverUserId: Int,
        mark: Boolean,
        orderId: Int,
        trailerCarId: Int?,
        unitPrice: Double?
    ) {
        viewModelScope.launch {
            // trailerCarId and unitPrice may be null and are forwarded as given, and mark is
            // passed through without being read here.
            RemoteDataSource.takeRobOrder(
                carId,
                driverUserId,
                mark,
                orderId,
                trailerCarId,
                unitPrice
            ).collect { contractSignStatus.emit(it) }
        }
    }

    //本人抢单检查公司财务是否收齐
    fun checkTakeRobOrder(orderId: Int) {
        viewModelScope.launch {
            // CheckTakeRobOrderTask is built with the order id and this view model, then called
            // with empty parentheses through its invoke operator. It runs inside the launched
            // coroutine, so it lives in viewModelScope and is cancelled with it.
            CheckTakeRobOrderTask(orderId, this@WayBillViewModel)()
        }
    }

    //获取我接得运单
    fun getOrderTransport(content: String = "") {
        viewModelScope.launch {
            // The content defaults when omitted, and the drivers arrive on driverList.
            RemoteDataSource.getOrderTransport(content).collect { driverList.emit(it) }
        }
    }

    //判断车辆归属
    fun checkVehicleExist(body: TransportTrunkInfo) {
        viewModelScope.launch {
            // The whole TransportTrunkInfo is sent as the body; the nullable answer lands on
            // trunkOnlineInfo.
            RemoteDataSource.checkVehicleExist(body).collect { trunkOnlineInfo.emit(it) }
        }
    }

    //获取司机车辆合格证
    fun checkQualification(trunkId: String, userId: Int) {
        viewModelScope.launch {
            // trunkId is a String and userId an Int; both are passed as given.
            RemoteDataSource.checkQualification(trunkId, userId)
                .collect { checkQualificationResponse.emit(it) }
        }
    }

    //车辆上传合格证
    fun uploadQualificationInfo(body: UploadQualificationBody) {
        viewModelScope.launch {
            // Calls RemoteDataSource.uploadQualification, so this method name and the remote name
            // differ.
            RemoteDataSource.uploadQualification(body)
                .collect { uploadQualificationResponse.emit(it) }
        }
    }

    //检查支付限额
    fun checkPaymentLimit(body: PayLimitationBody) {
        viewModelScope.launch {
            // The PayLimitationBody is sent as is, and the answer arrives as a PaymentCheckResult.
            RemoteDataSource.checkPaymentLimit(body).collect { checkPaymentLimitResponse.emit(it) }
        }
    }

    //从车架号获车牌号
    fun getTrunkInfoByNumber(number: String) {
         viewModelScope.launch {
             // The number is sent unchanged, and a TrunkInfo comes back on
             // getTrunkInfoByNumberResponse.
             RemoteDataSource.getTrunkInfoByNumber(number)
                 .collect { getTrunkInfoByNumberResponse.emit(it) }
         }
    }

    fun uploadLocation(body: ReportLocationRequestBody) {
        viewModelScope.launch {
            // Each call sends one location report; repeated reports each start their own
            // coroutine, and only the newest result is replayed.
            RemoteDataSource.reportDriverLocation(body).collect { uploadLocationResult.emit(it) }
        }
    }

    fun getDriverTrunkTrailers(driverId: Int, trunkId: Int) {
        viewModelScope.launch {
            // Needs both the driver id and the trunk id, and fills trailerListResult with
            // TrunkTrailer entries.
            RemoteDataSource.getDriverTrunkTrailers(driverId, trunkId)
                .collect { trailerListResult.emit(it) }
        }
    }

    fun updateWaybillTrailer(body: UpdateWaybillTrailerBody) {
        viewModelScope.launch {
            // The body is sent as is, and success is reported on uploadWaybillTrailerResult.
            RemoteDataSource.updateWaybillTrailer(body).collect { uploadWaybillTrailerResult.emit(it) }
        }
    }

    fun getCarPrice() {
        viewModelScope.launch {
            // Takes no arguments, so every call repeats the same request.
            RemoteDataSource.getCarPrice().collect { getCarPrice.emit(it) }
        }
    }

    fun getCarPosition(id: Int) {
        viewModelScope.launch {
            // Fetches the position for one id and replays the latest CarPosition.
            RemoteDataSource.getCarPosition(id).collect { getCarPosition.emit(it) }
        }
    }

    //投诉（货主或车队长）
    fun addComplaint(body: ComplaintBody) {
        viewModelScope.launch {
            // The String the remote call returns arrives on addComplaintResult.
            RemoteDataSource.addComplaint(body).collect { addComplaintResult.emit(it) }
        }
    }

    //投诉详情：按投诉id，或按运单
    fun getComplaintDetail(id: String, waybillId: Int?) {
        viewModelScope.launch {
            // Both keys are forwarded: id is always a String and waybillId may be null.
            RemoteDataSource.getComplaintDetail(id, waybillId).collect { complaintDetail.emit(it) }
        }
    }

    //评价货主
    fun addEvaluate(body: EvaluateBody) {
        viewModelScope.launch {
            // The String result arrives on addEvaluateResult.
            RemoteDataSource.addEvaluate(body).collect { addEvaluateResult.emit(it) }
        }
    }

    //评价详情：按运单，或按评价id
    fun getEvaluateDetail(waybillId: Int?, evaluateId: String) {
        viewModelScope.launch {
            // The argument order is waybillId first and evaluateId second, the reverse of
            // getComplaintDetail's (id, waybillId), so callers switching between the two must
            // check the order.
            RemoteDataSource.getEvaluateDetail(waybillId, evaluateId).collect { evaluateDetail.emit(it) }
        }
    }
}
