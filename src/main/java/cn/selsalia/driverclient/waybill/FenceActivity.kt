/*
 * Shows a map centred on one waybill point with a circular fence around it, and keeps two moving
 * markers on it: the driver's own device location and the supervised vehicle's position. initView
 * picks the base point and radius from the intent extras and draws the base marker and fence. It
 * then starts three sources: a main-thread handler that asks the view model for the car position,
 * a location client for the driver, and a lifecycle-bound collector of the car-position flow. The
 * location callback and the collector each replace their own slot in markers, and each fits the
 * camera to all known points once. The activity forwards its lifecycle callbacks to the map view.
 */
package cn.selsalia.driverclient.waybill

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.ActivityFenceBinding
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.waybill.bean.WaybillInfo
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CircleOptions
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.LatLngBounds
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FenceActivity:BaseActivity<ActivityFenceBinding>(), AMapLocationListener{
    /**
     * Fence centre, set once in initView before anything is drawn.
     */
    var  baseLat = 0.00
    var  baseLon = 0.00
    /**
     * A value of 0.0 in the car or person coordinates means no fix yet; the button handlers and
     * setMultiplePointsOnMap rely on this.
     */
    var  carLat = 0.00
    var  carLon = 0.00
    var  personLat = 0.00
    var  personLon = 0.00
    private lateinit var handler: Handler
    private var runnable: Runnable? = null
    /**
     * Overwritten from the waybill before the circle is drawn, so this default is only used if
     * initView never runs.
     */
    private var fenceRadius = 2000f
    /**
     * One-time camera-fit flags per source. A failed fix also sets the flag, so a later success
     * does not refit the camera.
     */
    private var isFitPerson =false
    private var isFitCar =false


    var mLocationClient: AMapLocationClient? = null
    var aMap: AMap? = null//地图对象
    /**
     * Slot 0 is the driver marker and slot 1 the car marker. The placeholders give the first
     * remove() call an object to act on.
     */
    var markers = arrayListOf(Marker(MarkerOptions()),Marker(MarkerOptions()))
    private val mViewModel: WayBillViewModel by viewModels()
    private lateinit var mWaybillInfo: WaybillInfo
    private lateinit var type: String
    override fun initView(savedInstanceState: Bundle?) {
        // A missing or wrong-typed extra makes this cast throw.
        mWaybillInfo = intent.getSerializableExtra("key_waybill_info") as WaybillInfo
        type = intent.getStringExtra("key_page_type").toString()
        binding.map.onCreate(savedInstanceState)
        if (aMap == null) {
            aMap = binding.map.map
        }
        // Type "1" uses the consignor point and loadTrunkFenceRadius. Any other value, including
        // "null" from a missing extra, uses the consignee point and fenceRadius.
        if (type == "1"){
            baseLat = mWaybillInfo.consignorLat!!
            baseLon =  mWaybillInfo.consignorLon!!
            fenceRadius =  mWaybillInfo.loadTrunkFenceRadius
        }else{
            baseLat = mWaybillInfo.consigneeLat!!
            baseLon =  mWaybillInfo.consigneeLon!!
            fenceRadius =  mWaybillInfo.fenceRadius
        }
        binding.btnCarPosition.setOnClickListener {
            // A coordinate of 0.0 means the car-position flow has not yet delivered a position.
            if (carLat !=0.00&&carLon!=0.00){
                aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(carLat, carLon), 14f))
            }else{
                showShortToast("暂未查询到车辆位置")
            }
        }
        binding.btnDriverPosition.setOnClickListener {
            // A latitude or longitude of 0.0 means no driver position has been received yet.
            if (personLat !=0.00&&personLon!=0.00){
                aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(personLat, personLon), 14f))
            }else{
                showShortToast("暂未获取到司机位置")
            }
        }
        val base = LatLng(baseLat, baseLon)
        aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(base,14f))
        binding.titleView.setTitleBackListener {
            finish()
        }
        // This base marker is not stored in markers, so it stays for the activity's lifetime.
        aMap!!.addMarker(
            MarkerOptions().icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(resources, R.drawable.map_markers)
                )
            ).position(base)
        )
        aMap!!.addCircle(
            CircleOptions()
                .center(base)
                .radius(fenceRadius.toDouble())
                .fillColor(Color.argb(50, 66, 164, 249))
                .strokeColor(Color.argb(100, 66, 164, 249))
                .strokeWidth(2f)
        )
        // Polling starts first, with a 1 s delay. The collector is launched afterwards, so a
        // result arriving at that point is still collected.
        startTask()
        startLocation()
        launchAndCollect()
    }

    private fun startLocation() {
        var mLocationOption: AMapLocationClientOption
        //初始化定位
        mLocationClient = AMapLocationClient(applicationContext)
        //设置定位回调监听
        mLocationClient!!.setLocationListener(this)
        //初始化AMapLocationClientOption对象
        mLocationOption = AMapLocationClientOption()
        mLocationOption.locationMode =
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy//设置定位模式为高精度模式

        // 每隔 30 秒发起一次定位请求
        mLocationOption.interval = 30000

        mLocationClient!!.setLocationOption(mLocationOption)
        //启动定位
        mLocationClient!!.startLocation()
    }

    private fun startTask() {
        handler = Handler(Looper.getMainLooper())
        // After each run the runnable reposts itself, so requests go out at 1 s, 31 s, 61 s and so
        // on, until onDestroy removes it.
        runnable = Runnable {
            // 任务逻辑
            performTask()
            // 重新延迟发送任务
            handler.postDelayed(runnable!!, 30000L)
        }
        // 首次延迟发送任务
        handler.postDelayed(runnable!!, 1000) // 首次延迟 1 秒
    }

    private fun launchAndCollect() {
        val carPositionFlow = mViewModel.getCarPosition
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                carPositionFlow.collect{
                    // 获取 replayCache 的最后一个值
                    val fromCache = carPositionFlow.replayCache.isNotEmpty()
                    val lastValue = if (fromCache) {
                        carPositionFlow.replayCache.last()
                    } else {
                        it // 如果 replayCache 为空，使用当前值
                    }
                    // Only the success branch is given. Other result states pass through
                    // handleResult without touching the map.
                    lastValue.handleResult({
                        lastValue.data?.let { data->
                            if (data.longitude!=null&&data.latitude!=null){
                                carLat = data.latitude!!
                                carLon = data.longitude!!
                                val carPosition = LatLng(carLat, carLon)
                                // Removing before adding keeps at most one car marker on the map.
                                markers[1].remove()
                                val carMark = aMap!!.addMarker(
                                    MarkerOptions().icon(
                                        BitmapDescriptorFactory.fromBitmap(
                                            BitmapFactory.decodeResource(resources, R.drawable.huoche)
                                        )
                                    ).position(carPosition)
                                )
                                // The first car position widens the camera to include the base,
                                // the driver if known, and the car.
                                if (!isFitCar){
                                    setMultiplePointsOnMap()
                                    isFitCar = true
                                }
                                markers[1] = carMark

                            }else{
                                //没有获取到车辆的位置
                                isFitCar = true
                                Log.e(getTAG(), "launchAndCollect: 获取车辆信息失败", )
                            }

                        }

                    })
                    // 已处理缓存中的值后清空缓存
                    if (fromCache) {
                        // The clear runs after the handler above, so the value is handled once
                        // before it is dropped.
                        carPositionFlow.resetReplayCache()
                    }
                }
            }
        }
    }


    private fun performTask() {
        //按监管车辆id查询车辆位置
        mViewModel.getCarPosition(mWaybillInfo.carId!!)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending callback stops the 30 s polling loop. Otherwise it would keep
        // calling the view model after destruction.
        runnable?.let {
            handler.removeCallbacks(it)
        }
        runnable = null
        binding.map.onDestroy()
        // Assumes startLocation has run in initView; otherwise mLocationClient is null and this
        // throws.
        mLocationClient!!.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.map.onSaveInstanceState(outState)
    }


    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation != null) {
            // Only errorCode 0 is treated as a usable fix. Other codes are logged and leave the
            // driver marker as it was.
            if (aMapLocation.errorCode == 0) {
                personLat = aMapLocation.latitude
                personLon = aMapLocation.longitude
                val driver = LatLng(personLat, personLon)
                // Same replace pattern as the car marker: the old driver marker is removed before
                // a new one is stored in slot 0.
                markers[0].remove()
                val driverMark = aMap!!.addMarker(
                    MarkerOptions().icon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(resources, R.drawable.driver)
                        )
                    ).position(driver)
                )
                if (!isFitPerson){
                    setMultiplePointsOnMap()
                    isFitPerson =true
                }
                markers[0] = driverMark
            } else {
                isFitPerson =true
                Log.e(
                    "AmapError",
                    "location Error, ErrCode:" + aMapLocation.errorCode + ", errInfo:" + aMapLocation.errorInfo
                )
            }
        }
    }
    /**
     * Builds bounds from the base plus each point whose latitude is non-zero. For example, with
     * only the base known the bounds collapse to one point. With base and car known, the camera
     * frames both.
     */
    fun setMultiplePointsOnMap() {
        val builder = LatLngBounds.Builder()

        // 添加地点1
        val point1 = LatLng(baseLat, baseLon)
        builder.include(point1)

        // 添加地点2
        if (personLat!=0.00){
            val point2 = LatLng(personLat, personLon)
            builder.include(point2)
        }

        if (carLat != 0.00){
            val point3 = LatLng(carLat, carLon)
            builder.include(point3)
        }

        // 构建边界
        val bounds = builder.build()
        // The padding of 20 keeps edge markers from sitting on the map border.
        aMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20))
    }
}
