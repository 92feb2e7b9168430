/*
 * A background worker that, when a login token is stored, looks up the account's in-transit
 * waybills and reports one device location for the first waybill whose oneselfStatus is true.
 * doWork returns success at once. The waybill query, the location fix and the upload all run
 * afterwards on this worker's own coroutine scope. The location callback takes a single fix, stops
 * and destroys the client, and then cancels the scope. This happens either after the upload
 * completes or when the coordinates are zero. With no token, or a zero in-transit total, the
 * worker is stopped through ReportLocationUtil.
 */
package cn.selsalia.driverclient.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import cn.selsalia.driverclient.mine.home.bean.ReportLocationRequestBody
import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.waybill.bean.WaybillInfo
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.mmkv.MMKV
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * description：上报定位
 */
class ReportLocationWork(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    private val TAG = "report_location"

    /**
     * SupervisorJob keeps one failing launch from cancelling the other. Once startLocation's
     * callback cancels this scope, later launches on it do not run.
     */
    private val scope = CoroutineScope(SupervisorJob())

    //声明AMapLocationClient类对象
    private val mLocationClient by lazy {
        // Created on the first startLocation call. The callback destroys it after one fix, and the
        // same instance stays in this field.
        AMapLocationClient(context)
    }

    private var mMapLocation: AMapLocation? = null


    override fun doWork(): Result {
        //查询登录状态
        if (MMKV.defaultMMKV().decodeString("KEYTOKEN") != null) {
            LogUtils.aTag(ReportLocationUtil.TAG, "上报位置worker已开启")
            query()
        } else {
            LogUtils.aTag(ReportLocationUtil.TAG, "账号未登录，位置上报关闭")
            ReportLocationUtil.stopReportLocationWorker()
        }
        // Success is returned before the launched query or upload has finished, so the result does
        // not reflect whether a report was sent.
        return Result.success()
    }

    //查询是否有在途订单
    private fun query() {
        LogUtils.aTag(ReportLocationUtil.TAG, "开始查询在途运单")
        scope.launch {
            RemoteDataSource.getWaybillPage(1, 100, 120, null, null, null, null, null, null, null).collect {
                // A null data or null total compares unequal to 0, so it falls through to the list
                // scan instead of stopping the worker.
                if (it.data?.total == 0) {//在途数量为0，停止上报
                    LogUtils.aTag(ReportLocationUtil.TAG, "当前账户下无在途运单")
                    ReportLocationUtil.stopReportLocationWorker()
                    return@collect
                }

                // Only the fetched page is scanned. The first matching waybill starts location and
                // return@collect skips the rest. If none match, nothing is started and the scope
                // is never cancelled.
                it.data?.list?.forEach { info ->
                    if (info.oneselfStatus) {
                        LogUtils.aTag(ReportLocationUtil.TAG, "查询到在途运单，开始上报位置信息")
                        //开始定位上报
                        startLocation(info)
                        return@collect
                    }
                }
            }

        }
    }

    //上报位置信息
    fun startLocation(
        waybillInfo: WaybillInfo
    ) {
        //设置定位回调监听
        mLocationClient.setLocationListener { amapLocation -> // 定位成功回调
            mMapLocation = amapLocation
            LogUtils.aTag(ReportLocationUtil.TAG, "定位成功，位置信息 -> ${GsonUtils.toJson(mMapLocation)}")
            // Stopping and destroying here, inside the first callback, limits each run to a single
            // fix and a single upload.
            mLocationClient.stopLocation()
            mLocationClient.onDestroy()
            LogUtils.aTag(ReportLocationUtil.TAG, "已获取位置，停止定位")
            //获取经、纬度信息
            mMapLocation?.apply {
                val lat = latitude
                val lng = longitude
                LogUtils.aTag(ReportLocationUtil.TAG, "已获取位置，经纬度信息：lat:$lat lng:${lng}")
                //如果经、纬度均不为0，则调用上报位置接口
                if (lat != 0.0 && lng != 0.0) {
                    val address = mMapLocation?.address
                    //上传位置接口
                    val body = ReportLocationRequestBody(
                        address ?: "",
                        lat,
                        lng,
                        waybillNo = waybillInfo.number,
                        type = LocationTypeEnum.PASS.type
                    )
                    LogUtils.aTag(ReportLocationUtil.TAG, "调用位置上报接口")
                    scope.launch {
                        RemoteDataSource.reportDriverLocation(body)
                            .collect { response ->
                                LogUtils.aTag(ReportLocationUtil.TAG, "上报成功")
                                response.data?.status
                            }
                    }.invokeOnCompletion { scope.cancel() }
                } else {
                    LogUtils.aTag(ReportLocationUtil.TAG, "当前经纬度为0，停止上报")
                    scope.cancel()
                }
            }
        }

        val option = AMapLocationClientOption()
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //可选，是否获取位置的最新数据
        option.isOnceLocationLatest = true
        //可选，设置是否返回逆地理地址信息
        option.isNeedAddress = true
        mLocationClient.setLocationOption(option)
        mLocationClient.startLocation()
    }

    //经纬度处理
    private fun splitLatLon(latLon: Double): Double {
        val latLonStr: String
        val df2 = NumberFormat.getNumberInstance() as DecimalFormat
        //这里边儿定形式
        df2.applyPattern("#.000000")
        df2.maximumFractionDigits = 6
        // FLOOR with six fraction digits truncates rather than rounds. For example, 30.1234567
        // formats as "30.123456".
        df2.roundingMode = RoundingMode.FLOOR
        latLonStr = df2.format(latLon)
        return latLon
    }
}
