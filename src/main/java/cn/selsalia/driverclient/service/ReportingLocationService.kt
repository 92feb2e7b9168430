/*
 * Runs a bound Android service that tracks the driver's current waybill through LocationOpenApi
 * and mirrors each tracking state to the backend with updateReportState. A client binds, which
 * registers the service on EventBus, then calls setPermissionCallback; that queries in-transit
 * waybills, picks the first one owned by the driver, checks GPS and permissions in reportLocation,
 * and resumes according to the waybill's trackReportStatus. Reporting then loops: startTimer posts
 * sendRunnable on the main-looper handler, the resulting CODE_SEND_REPORT event calls
 * sendLocation, and the SDK result sets mInterval and schedules the next round. Other EventBus
 * codes start, pause or stop SDK tracking, and the shared isCancelSend flag ends the loop.
 */
package cn.selsalia.driverclient.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log

import cn.selsalia.driverclient.common.event.CODE_PAUSE_REPORT
import cn.selsalia.driverclient.common.event.CODE_SEND_REPORT
import cn.selsalia.driverclient.common.event.CODE_START_REPORT
import cn.selsalia.driverclient.common.event.CODE_STOP_REPORT
import cn.selsalia.driverclient.common.event.EventMessage
import cn.selsalia.driverclient.enums.WaybillLocationStateEnum
import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.order.bean.UpdateWayBillStateBody
import cn.selsalia.driverclient.utils.checkGpsIsOpen
import cn.selsalia.driverclient.utils.permission_locations
import cn.selsalia.driverclient.waybill.bean.WaybillInfo

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.hdgq.locationlib.LocationOpenApi
import com.hdgq.locationlib.entity.ShippingNoteInfo
import com.hdgq.locationlib.listener.OnResultListener
import com.hdgq.locationlib.listener.OnSendResultListener
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReportingLocationService : Service() {

    /**
     * The waybill being reported; set by query or by CODE_START_REPORT. Every SDK call and
     * ShippingNoteInfo reads it, so while it is null they get null fields.
     */
    var curWaybillInfo: WaybillInfo? = null
    /**
     * Set only by setPermissionCallback; until then reportLocation logs and returns without
     * checking or reporting anything.
     */
    private lateinit var reportCallback: PermissionCallback

    /**
     * Single-permission list checked in step 3 of reportLocation.
     */
    private val backgroundLocation = listOf(Permission.ACCESS_BACKGROUND_LOCATION)

    interface PermissionCallback {
        fun callback(source: Int)
    }

    /**
     * Lives in the companion, so it is process-wide and outlives a service instance. Stop success
     * sets it true and start success sets it false; startTimer and sendLocation both return early
     * while it is true.
     */
    companion object {
        @JvmField
        var isCancelSend = false
    }

    /**
     * Delay in ms before the next send. startTimer adds 5000 on every call, so it only stays
     * bounded because each SDK result overwrites it first.
     */
    private var mInterval: Long = 0

    val TAG = "report_location"
    private val scope = MainScope()

    /**
     * Each bind registers on EventBus; the isRegistered check keeps a rebind from registering
     * twice. The returned binder hands the client this instance.
     */
    override fun onBind(intent: Intent?): IBinder {
        initEventBus()
        return binder
    }

    /**
     * The checks run in order: GPS, then location permission, then background location. The first
     * one that fails reports code 1, 2 or 3 through reportCallback and stops without reporting.
     * Without a callback nothing is checked or reported.
     */
    fun reportLocation() {
        if(!::reportCallback.isInitialized){
            LogUtils.aTag(ReportLocationUtil.TAG, "回调方法未初始化，不上报")
            return
        }
        //1.检测gps是否打开
        val hasGps = checkGpsIsOpen(applicationContext)
        if(!hasGps){
            LogUtils.aTag(ReportLocationUtil.TAG, "gps未打开，回调方法1")
            reportCallback.callback(1)
            return
        }

        //2.检测位置权限
        val hasLocation = XXPermissions.isGranted(applicationContext, permission_locations)
        if(!hasLocation){
            reportCallback.callback(2)
            return
        }

        //3.后台位置权限
        val hasBackgoundLocation = XXPermissions.isGranted(applicationContext, backgroundLocation)
        if(!hasBackgoundLocation){
            LogUtils.aTag(ReportLocationUtil.TAG, "后台位置权限未获取，回调方法3")
            reportCallback.callback(3)
            return
        }
        //4.启动一个worker ，上报
        ReportLocationUtil.startReportLocationWorker(this)

        handlerReportLocation()

    }

    /**
     * Asks for page 1 with up to 100 rows and status filter 120. Only the first waybill whose
     * oneselfStatus is true is used; the loop breaks after reportLocation. If no waybill
     * qualifies, nothing is started and curWaybillInfo keeps its earlier value.
     */
    private fun query() {
        LogUtils.aTag(ReportLocationUtil.TAG, "开始查询在途运单")
        scope.launch {
                RemoteDataSource.getWaybillPage(1,
                    100,
                    120, // 运单状态：在途
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                ).collect{
                    // Only an explicit total of 0 stops the worker. Null data falls through, and
                    // the list block then does nothing.
                    if(it.data?.total==0) {
                        Log.i(TAG, "当前账户下无在途运单")
                        LogUtils.aTag(ReportLocationUtil.TAG, "当前账户下无在途运单")
                        ReportLocationUtil.stopReportLocationWorker()
                        return@collect
                    }
                    it.data?.list?.let { waybills ->
                        // 取第一个属于自己的在途运单开始上报
                        for (info in waybills) {
                            if(info.oneselfStatus){
                                LogUtils.aTag(ReportLocationUtil.TAG, "有在途运单，开始上报" + GsonUtils.toJson(info))
                                curWaybillInfo = info
                                reportLocation()
                                break
                            }
                            LogUtils.aTag(ReportLocationUtil.TAG, "当前在途运单不属于自己")
                            Log.i(TAG, "当前在途运单不属于自己")
                        }
                    }
                }
        }
    }
    /**
     * Sends the current waybill id, null if none is held, with the new state. The reply is only
     * logged and nothing is retried.
     */
    private fun updateReportState(status: Int){
        scope.launch {
            val body = UpdateWayBillStateBody(curWaybillInfo?.id, status)

                RemoteDataSource.updateWaybillReportLocationStatus(body).collect{
                    Log.i("post_spt", "status:$status" + " " + GsonUtils.toJson(it))
                }

        }
    }

    /**
     * Reruns the whole chain: query, then the GPS and permission checks, then resumption.
     */
    fun reTry(){
        query()
    }

    /**
     * Must be called before any reporting can happen. It also starts the first query right away.
     */
    fun setPermissionCallback(callback: PermissionCallback) {
        this.reportCallback = callback
        query()
    }

    /**
     * 初始化
     */
    private fun initEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * EventBus delivers these on the main thread, the same thread as reportHandler, so state
     * changes and timer ticks never overlap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMessage(message: EventMessage<Any>) {
        when (message.eventCode) {
            CODE_START_REPORT -> {
                //装车成功 自动上报位置
                Log.i("post_spt", "收到装车成功message开启上报")
                // The start event must carry a WaybillInfo, because this cast throws on any other
                // type. That waybill replaces the current one before tracking starts.
                curWaybillInfo = message.data as WaybillInfo
                startReportPlatform()
            }
            CODE_PAUSE_REPORT -> {

                //退出登录
                curWaybillInfo?.let {
                    Log.i("post_spt","收到退出登录，暂停上报")
                    updateReportState(WaybillLocationStateEnum.PAUSE.method)
                    pauseLocationPlatform()
                    stopSelf()
                    // Calling onDestroy here unregisters from EventBus, sets isDestroyed and
                    // clears pending handler tasks at once. A pause failure reported after this
                    // point is therefore not retried.
                    onDestroy()

                    return
                }
            }
            CODE_STOP_REPORT ->{
                Log.i("post_spt","车辆已到达，停止上报")
                //签收成功，停止上报
                updateReportState(WaybillLocationStateEnum.STOP.method)
                stopLocationPlatform()
            }
            CODE_SEND_REPORT -> {
                //发送位置
                Log.i("post_spt","收到消息，发送位置")
                // With no waybill nothing is sent and nothing is rescheduled, so the timer loop
                // ends until a start, restart or query runs again.
                if(curWaybillInfo!=null){
                    val list = mutableListOf<ShippingNoteInfo>()
                    val sni = ShippingNoteInfo()
                    sni.serialNumber = "0000"
                    sni.shippingNoteNumber = curWaybillInfo?.number
                    sni.vehicleNumber = curWaybillInfo?.carNumberPlate
                    sni.driverName = curWaybillInfo?.driverName
                    list.add(sni)

                    Log.i("post_spt","有在途运单，trackReportStatus=${curWaybillInfo?.trackReportStatus}")


                    sendLocation(list)
                }else{
                    Log.i("post_spt","运单信息为空，停止上报")
                }
            }
        }
    }


    /**
     * Send ticks and the SDK retries all post here, which lets onDestroy cancel every pending task
     * with one call.
     */
    private val reportHandler = Handler(Looper.getMainLooper())
    private var isDestroyed = false
    /**
     * The tick posts an event instead of calling sendLocation directly, so the send uses whatever
     * curWaybillInfo is current when it fires. Once the service is unregistered, the tick reaches
     * no subscriber.
     */
    private val sendRunnable = Runnable {
        //发送消息方式触发上报
        EventBus.getDefault().post(EventMessage<Any?>(CODE_SEND_REPORT, null))
    }
    /**
     * 按运单的轨迹上报状态继续上报位置
     */
    private fun handlerReportLocation(){
        val list = mutableListOf<ShippingNoteInfo>()
        val sni = ShippingNoteInfo()
        sni.serialNumber = "0000"
        sni.shippingNoteNumber = curWaybillInfo?.number
        sni.vehicleNumber = curWaybillInfo?.carNumberPlate
        sni.driverName = curWaybillInfo?.driverName
        list.add(sni)

        Log.i("post_spt","有在途运单，trackReportStatus=${curWaybillInfo?.trackReportStatus}")

        // NONE and STOP both start tracking from scratch, PAUSE restarts it, and START or any
        // other value, including null when no waybill is held, just resumes the timer. A fresh
        // mInterval of 0 then gives a first send after 5000 ms.
        val status = curWaybillInfo?.trackReportStatus
        if(status==WaybillLocationStateEnum.NONE.method){
            startReportPlatform()

        }else if(status==WaybillLocationStateEnum.START.method){
            startTimer(list)
        }else if(status== WaybillLocationStateEnum.PAUSE.method){
            restartLocationPlatform()
        }else if(status==WaybillLocationStateEnum.STOP.method){
            startReportPlatform()
        }else{
            startTimer(list)
        }
    }

    /**
     * At most one tick is ever queued, because removeCallbacks drops the pending one before the
     * new post.
     */
    private  fun startTimer(list: List<ShippingNoteInfo>) {
        if(isCancelSend){
            return
        }

        if(list.isEmpty()){
            return
        }
        // Example: an SDK interval of 120000 schedules the send after 125000 ms. Without a fresh
        // interval the delay keeps growing, 0 then 5000 then 10000.
        mInterval += 5*1000
        LogUtils.iTag("post_spt", "${mInterval}ms后执行上报,下次上报时间 ${TimeUtils.millis2String(System.currentTimeMillis()+mInterval,"HH:mm:ss")}")
        reportHandler.removeCallbacks(sendRunnable)
        reportHandler.postDelayed(sendRunnable,mInterval)

    }
    /**
     * Arguments of the most recent send, written only by sendLocation.
     */
    private var shippingNoteInfoArray: Array<ShippingNoteInfo> = arrayOf()
    private var vehicleNumber: String = ""
    private var driverName: String = ""
    /**
     * Both outcomes continue the loop using the first returned item's interval. A null or empty
     * list ends the loop until something restarts it.
     */
    inner class ResultListener : OnSendResultListener {
        override fun onSuccess(list: List<ShippingNoteInfo>?) {
            LogUtils.iTag("post_spt", "sendLocation onSuccess")
            if (list != null) {
                if(list.isNotEmpty()){
                    val info = list[0]
                    // An interval of 0 on success gives the next send after 5000 ms.
                    mInterval = info.interval
                    startTimer(list)
                }
            }
        }
        override fun onFailure(code: String?, msg: String?, list: List<ShippingNoteInfo>?) {
            LogUtils.iTag("post_spt", "sendLocation onFailure code:${code} msg:${msg} ")
            if (list != null) {

                if(list.isNotEmpty()){
                    LogUtils.iTag("post_spt", GsonUtils.toJson(list))
                    val info = list[0]
                    mInterval = info.interval
                    // A zero interval on failure falls back to 180000 ms, so the retry fires after
                    // 185000 ms.
                    if(mInterval==0L){
                        mInterval = 3*60*1000L
                    }
                    startTimer(list)
                }
            }
        }
    }
    /**
     * Lets a client in the same process get this instance and call setPermissionCallback or reTry
     * on it.
     */
    inner class MyBinder  : Binder() {
        fun getService(): ReportingLocationService {
            return this@ReportingLocationService
        }
    }
    private val binder = MyBinder()
    private val resultListener = ResultListener()

    /**
     * 发送位置
     */
    private fun sendLocation(list: MutableList<ShippingNoteInfo>) {
        // An empty list or a cancelled loop sends nothing and schedules nothing.
        if(list.isEmpty()){
            return
        }

        //判断定时器是否停止了上报功能
        if(isCancelSend){
            return
        }

        val info = list.first()
        shippingNoteInfoArray = list.toTypedArray()
        vehicleNumber = info.vehicleNumber ?:""
        driverName = info.driverName ?: ""
        LogUtils.iTag("post_spt", "sdk上报位置信息")
        // Plate and driver name come from the first item, the fourth argument is an empty string,
        // and the result goes to the shared resultListener.
        LocationOpenApi.send(this,
            info.vehicleNumber,
            info.driverName, "",shippingNoteInfoArray,resultListener)
    }

    /**
     * 开始上报位置信息
     */

    private fun startReportPlatform(){
        // Builds a single-item array from getSni. A failure reposts this same call after 5000 ms,
        // with no retry limit.
        val arrayList: MutableList<ShippingNoteInfo?> = mutableListOf()
        val sni = getSni()
        Log.i("post_spt", GsonUtils.toJson(sni))
        arrayList.add(sni)
        LocationOpenApi.start(this@ReportingLocationService,curWaybillInfo?.carNumberPlate,curWaybillInfo?.driverName,"",
            arrayList.toTypedArray(),
            object : OnResultListener{
                override fun onFailure(code: String?, msg: String?) {
                    Log.i("post_spt", "onFailure: start location failure $code $msg 3秒后重试")
                    reportHandler.postDelayed({
                        startReportPlatform()
                    },5000)
                }

                override fun onSuccess(list: List<ShippingNoteInfo>?) {
                    Log.i("post_spt", "onSuccess: start location success" + GsonUtils.toJson(list));
                    if (list != null) {
                        mInterval = list[0].interval

                        // Clearing the flag here is what turns startTimer and sendLocation back on
                        // after an earlier stop.
                        isCancelSend = false
                        updateReportState(WaybillLocationStateEnum.START.method)
                        startTimer(list)
                    }
                }
            })
    }


    /**
     * A failure retries every 5000 ms until onDestroy sets isDestroyed; a success only logs.
     */
    private fun pauseLocationPlatform(){
        val arrayList: MutableList<ShippingNoteInfo?> = mutableListOf()
        val sni = getSni()
        arrayList.add(sni)
        LocationOpenApi.pause(this@ReportingLocationService,curWaybillInfo?.carNumberPlate,curWaybillInfo?.driverName,"",
            arrayList.toTypedArray(), object : OnResultListener{
                override fun onSuccess(list: MutableList<ShippingNoteInfo>?) {
                    Log.i("post_spt", "onSuccess: pause location success");
                }
                override fun onFailure(code: String?, msg: String?) {
                    Log.i("post_spt", "onFailure: pause location fail$code $msg")
                    // The same unbounded 5000 ms retry applies to pause while the service is alive.
                    if (!isDestroyed) {
                        reportHandler.postDelayed({
                            pauseLocationPlatform()
                        },5000)
                    }
                }
            })
    }

    /**
     * Resumes paused tracking. On success it reads the first item's interval, marks START on the
     * backend and restarts the timer. A failure is only logged, so the loop stays idle until
     * another trigger.
     */
    private fun restartLocationPlatform(){
        val arrayList: MutableList<ShippingNoteInfo?> = mutableListOf()
        val sni = getSni()

        arrayList.add(sni)

        LocationOpenApi.restart(this@ReportingLocationService,curWaybillInfo?.carNumberPlate,curWaybillInfo?.driverName,"",
            arrayList.toTypedArray(), object : OnResultListener{
                override fun onSuccess(list: MutableList<ShippingNoteInfo>?) {
                    Log.i("post_spt", "onSuccess: restart location success");
                    list?.let {
                        mInterval = it[0].interval
                        updateReportState(WaybillLocationStateEnum.START.method)
                        startTimer(it)
                    }
                }

                override fun onFailure(code: String?, msg: String?) {
                    Log.i("post_spt", "onFailure: restart location fail$code $msg")
                }
            })
    }

    /**
     * Success sets isCancelSend, so an already queued tick reaches sendLocation and returns
     * without sending; STOP is then sent to the backend again. A failure is only logged.
     */
    private fun stopLocationPlatform(){
        val arrayList: MutableList<ShippingNoteInfo?> = mutableListOf()
        val sni = getSni()
        arrayList.add(sni)
        LocationOpenApi.stop(this@ReportingLocationService,curWaybillInfo?.carNumberPlate,curWaybillInfo?.driverName,"",
            arrayList.toTypedArray(), object : OnResultListener{
                override fun onSuccess(list: MutableList<ShippingNoteInfo>?) {
                    Log.i("post_spt", "onSuccess: stop location success");
                    isCancelSend = true
                    updateReportState(WaybillLocationStateEnum.STOP.method)
                }
                override fun onFailure(code: String?, msg: String?) {
                    Log.i("post_spt", "onFailure: stop location success$code $msg")
                }
            })
    }

    /**
     * Builds the full note with route endpoints. The zoning codes are cut to their first 6
     * characters, so a 9-character code keeps 6, a null code stays null and a code shorter than 6
     * makes substring throw.
     */
    private fun getSni() : ShippingNoteInfo{
        val sni = ShippingNoteInfo()
        sni.serialNumber = "0000"
        sni.shippingNoteNumber = curWaybillInfo?.number
        sni.startCountrySubdivisionCode = curWaybillInfo?.consignorZoningCode?.substring(0,6)
        sni.endCountrySubdivisionCode = curWaybillInfo?.consigneeZoningCode?.substring(0,6)
        sni.startLocationText = curWaybillInfo?.consignorAddress
        sni.endLocationText = curWaybillInfo?.consigneeAddress
        sni.startLongitude = curWaybillInfo?.consignorLon
        sni.startLatitude = curWaybillInfo?.consignorLat
        sni.endLongitude = curWaybillInfo?.consigneeLon
        sni.endLatitude = curWaybillInfo?.consigneeLat
        return sni
    }

    /**
     * This can run twice, once from the pause event and once from the system; the isRegistered
     * check makes the second unregister a no-op. Removing everything with a null token drops the
     * pending tick and all the 5000 ms retries.
     */
    override fun onDestroy() {
        Log.i(TAG, "定时取消")
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        isDestroyed = true
        reportHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


}
