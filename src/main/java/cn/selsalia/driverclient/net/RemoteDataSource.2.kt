package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.announcement.NoticeResponse
import cn.selsalia.driverclient.mine.PersonalIdentityBean
import cn.selsalia.driverclient.order.bean.OfferRecordResponse
import cn.selsalia.driverclient.order.bean.OrderInfo
import cn.selsalia.driverclient.order.bean.OrderResponse
import cn.selsalia.driverclient.order.bean.TransportDriverInfo
import cn.selsalia.driverclient.order.bean.TransportTrunkInfo
import cn.selsalia.driverclient.waybill.bean.PunchOutRecord

/**
 * Each function forwards its arguments unchanged to apiService and returns its BaseResponse as is.
 * Nothing here catches errors, so a failed call propagates to the suspending caller.
 */
object RemoteDataSource {


    //消息/公告
    suspend fun getNoticeList(pageNo:Int,pageSize:Int, appType:Int): BaseResponse<NoticeResponse> =
        apiService.getNoticeList(pageNo,pageSize,appType)

    /**
     * Same result type as getOfferRecord, but this one also takes route endpoints.
     */
    suspend fun getOfferPage(pageNo:Int,pageSize:Int,startPoint:String,endPoint:String): BaseResponse<OfferRecordResponse> =
        apiService.getOfferPage(pageNo,pageSize,startPoint,endPoint)

    suspend fun getOfferRecord(pageNo:Int,pageSize:Int): BaseResponse<OfferRecordResponse> =
        apiService.getOfferRecord(pageNo,pageSize)

    suspend fun getOrderDetail(id:Int): BaseResponse<OrderInfo> =
        apiService.getOrderDetail(id)

    /**
     * Null filters and coordinates are passed through untouched rather than replaced with
     * defaults, so the list's order and content are left to apiService.
     */
    suspend fun getOrderList(pageNo:Int, pageSize:Int, startPoint:String?, endPoint:String?, goodsName:String?, needCarLength:List<Double>?, needCarModel:List<Int>?, number:String?, lat:Double?, lon:Double?): BaseResponse<OrderResponse> =
        apiService.getOrderList(pageNo,pageSize,startPoint,endPoint,goodsName,needCarLength,needCarModel,number,lat,lon)

    suspend fun getOrderMessage(): BaseResponse<List<String>> =
        apiService.getOrderMessage()

    suspend fun getOrderTransport(content:String): BaseResponse<List<TransportDriverInfo>> =
        apiService.getOrderTransport(content)


    suspend fun getOrderTrunk(): BaseResponse<List<TransportTrunkInfo>> =
        apiService.getOrderTrunk()

    //获取身份证认证信息
    suspend fun getPersonalIdentity(type:Int): BaseResponse<PersonalIdentityBean> =
        apiService.getPersonalIdentity(type)

    suspend fun getPunchOutRecord(id:Int): BaseResponse<List<PunchOutRecord>> =
        apiService.getPunchOutRecord(id)
}
