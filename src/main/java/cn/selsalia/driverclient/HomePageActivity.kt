/*
 * Hosts the app's main pages in a ViewPager2 driven by a TabLayout, and fetches the driver's
 * position on request. initView builds the adapter, attaches the tab mediator and binds
 * ReportingLocationService through mReportConnection; onDestroy unbinds that same connection and
 * frees the location client. startLocation creates one AMapLocationClient on first use, stores
 * each successful fix in mapLocation and sends it on through IndexViewModel.
 */
package cn.selsalia.driverclient

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.bean.TabItem
import cn.selsalia.driverclient.databinding.ActivityHomepageBinding
import cn.selsalia.driverclient.databinding.ItemHomeTabBinding
import cn.selsalia.driverclient.index.IndexFragment
import cn.selsalia.driverclient.index.IndexViewModel
import cn.selsalia.driverclient.index.bean.GeoBody
import cn.selsalia.driverclient.mine.CenterFragment
import cn.selsalia.driverclient.order.GoodsSourceFragment
import cn.selsalia.driverclient.service.ReportingLocationConnection
import cn.selsalia.driverclient.service.ReportingLocationService
import cn.selsalia.driverclient.utils.checkPermissions
import cn.selsalia.driverclient.utils.permission_locations
import cn.selsalia.driverclient.waybill.WaybillFragment
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 首页: four tabs, 0 首页 (IndexFragment), 1 货源 (GoodsSourceFragment), 2 运单 (WaybillFragment),
 * 3 我的 (CenterFragment). The tabs switch pages; the pages do not swipe.
 */
class HomePageActivity : BaseActivity<ActivityHomepageBinding>() {
    /**
     * Set to ask WaybillFragment to reload on its next resume; it clears the flag.
     */
    var refreshData = false

    /**
     * 最近一次定位, set by [startLocation]; null until a position is known.
     */
    var mapLocation: AMapLocation? = null

    private val mIndexViewModel: IndexViewModel by viewModels()
    /**
     * Created on the first startLocation call and reused after that; it stays null if no location
     * was ever requested.
     */
    private var mLocationClient: AMapLocationClient? = null
    private val mReportConnection = ReportingLocationConnection(this)
    /**
     * The mediator indexes this list by tab position, so its order must match the fragment list
     * built in initView.
     */
    private val tabs = listOf(
        TabItem(R.drawable.ic_tab_index, "首页"),
        TabItem(R.drawable.ic_tab_goods, "货源"),
        TabItem(R.drawable.ic_tab_waybill, "运单"),
        TabItem(R.drawable.ic_tab_mine, "我的"),
    )

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewpager.isUserInputEnabled = false
        binding.viewpager.adapter = HomePageViewPagerAdapter(
            this,
            fragments = listOf(IndexFragment(), GoodsSourceFragment(), WaybillFragment(), CenterFragment())
        )
        // The two false flags turn off rebuilding the tabs when the adapter changes and animated
        // scrolling on tab taps. Each tab gets a custom view inflated from ItemHomeTabBinding.
        TabLayoutMediator(binding.tabLayout, binding.viewpager, false, false) { tab, position ->
            val tabBinding = ItemHomeTabBinding.inflate(layoutInflater)
            // A tab item with a null icon sets no image.
            tabs[position].icon?.let { tabBinding.ivTabItem.setImageResource(it) }
            tabBinding.tvTabItem.text = tabs[position].text
            tab.customView = tabBinding.root
        }.attach()
        bindService(Intent(this, ReportingLocationService::class.java), mReportConnection, BIND_AUTO_CREATE)
    }

    /**
     * 定位一次 (asking for the location permission first when it is missing), keeps the position in
     * [mapLocation] and reports it as the driver's position.
     */
    fun startLocation() {
        checkPermissions(this, permission_locations) {
            val client = mLocationClient ?: AMapLocationClient(this).also { mLocationClient = it }
            // Setting the listener again on each call replaces the earlier one. A fix with a
            // nonzero errorCode is dropped, so mapLocation keeps its last good value.
            client.setLocationListener {
                if (it.errorCode == 0) {
                    mapLocation = it
                    mIndexViewModel.updateDriverGeo(GeoBody(it.latitude, it.longitude))
                }
            }
            // One fix per call; the client then stops until startLocation runs again.
            client.setLocationOption(AMapLocationClientOption().apply { isOnceLocation = true })
            client.startLocation()
        }
    }

    override fun onDestroy() {
        // Pairs with the bindService call in initView. The location client is destroyed only if it
        // was ever created.
        unbindService(mReportConnection)
        mLocationClient?.onDestroy()
        super.onDestroy()
    }
}
