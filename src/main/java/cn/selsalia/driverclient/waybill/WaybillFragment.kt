/*
 * Shows the driver's waybills as nine swipeable list pages, one per status filter, under a tab
 * strip, with a right-side drawer of search filters and a geofence check. initView builds the
 * pages, wires the tabs to the pager, then installs the listeners and starts the geofence client.
 * Filter values are kept in this fragment's public fields, and each search action goes through
 * loadFragmentData, which closes the drawer and makes the visible page reset its paging and
 * request again. The geofence result is stored in isInFence, and the helper is released in
 * onDestroyView.
 */
package cn.selsalia.driverclient.waybill

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import cn.selsalia.driverclient.HomePageActivity
import cn.selsalia.driverclient.HomePageViewPagerAdapter
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.bean.TabItem
import cn.selsalia.driverclient.databinding.FragmentWaybillBinding
import cn.selsalia.driverclient.databinding.ItemWaybillTabBinding
import cn.selsalia.driverclient.order.SelectAreaDialog
import cn.selsalia.driverclient.utils.GeoFenceHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar

/**
 * Hosts the waybill tab pager, the filter drawer and the geofence state.
 */
class WaybillFragment : BaseFragment<FragmentWaybillBinding>() {
    private lateinit var mActivity: HomePageActivity
    /**
     * Tab captions; the order must match the status codes in initFragments, since both are read by
     * the same position.
     */
    val tabs: List<TabItem> = listOf(
        TabItem(text = "全部"),
        TabItem(text = "待确认"),
        TabItem(text = "待签署"),
        TabItem(text = "已接单"),
        TabItem(text = "运输中"),
        TabItem(text = "已到达"),
        TabItem(text = "复核驳回"),
        TabItem(text = "已结算"),
        TabItem(text = "已关闭")
    )

    //运单号
    var waybillNumber: String? = null

    //始发城市
    var startAddress: String? = null

    //终点城市
    var endAddress: String? = null

    //发件人
    var sendNameOrMobile: String? = null

    //收件人
    var receiveNameOrMobile: String? = null

    /**
     * GeoFence 地理围栏辅助工具类
     */
    lateinit var mGeoFenceHelper: GeoFenceHelper

    /**
     * 标记是否在指定围栏
     */
    var isInFence: Boolean? = null

    override fun initView() {
        mActivity = requireActivity() as HomePageActivity
        val fragments = initFragments()
        binding.run {
            ImmersionBar.setTitleBar(this@WaybillFragment, titleView)
            //初始化vp2
            viewpager.adapter =
                HomePageViewPagerAdapter(
                    fragmentActivity = requireActivity(),
                    fragment = this@WaybillFragment,
                    fragments
                )
            // With nine tabs this sets the limit to 9, so every page stays created and can be
            // found by its tag when data is reloaded.
            viewpager.offscreenPageLimit = tabs.indices.count()
            // Each tab gets an inflated custom view; updateTabView later binds to that same view
            // to restyle it.
            TabLayoutMediator(tabLayout, viewpager) { tab, position ->
                val itemView = ItemWaybillTabBinding.inflate(layoutInflater)
                itemView.tvTabItem.text = tabs[position].text
                tab.customView = itemView.root
            }.attach()
            viewpager.currentItem = 0
            // The selection listener is only added later in setViewListeners, so the first tab is
            // styled as selected by hand here.
            updateTabView(tabLayout.getTabAt(0), true)
            initFilterView()
            setViewListeners()

            initGeoFence()
        }
    }

    private fun setViewListeners() {
        binding.run {
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab) {
                    updateTabView(tab, true)
                    // Switching tabs reloads the newly visible page with the current filters.
                    loadFragmentData()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    updateTabView(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
            editWaybillNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(text: Editable?) {
                    // The number is stored on every keystroke, but a search only starts from
                    // tvSearch; clearing the field is the one edit that triggers a reload, with
                    // the number reset to null.
                    waybillNumber = text.toString()
                    if (waybillNumber.isNullOrEmpty()) {
                        editWaybillNumber.clearFocus()
                        waybillNumber = null
                        loadFragmentData()
                    }
                }

            })
            tvSearch.setOnClickListener {
                loadFragmentData()
            }
            //打开筛选抽屉
            ivFilter.setOnClickListener { drawerLayout.openDrawer(Gravity.RIGHT, true) }
        }
    }

    override fun onResume() {
        super.onResume()
        // The activity sets this flag when the list should be refreshed; it is cleared before
        // reloading, so one request consumes it once.
        if (mActivity.refreshData) {
            mActivity.refreshData = false
            loadFragmentData()
        }
    }

    /**
     *   筛选条件
     */
    private fun initFilterView() {
        binding.run {
            //选择起始地址
            editStartAddress.setOnClickListener {
                // Choosing "不限" shows "全国" in the field but stores null, so no start-city filter
                // is applied; any other text is both shown and stored.
                SelectAreaDialog { text, _, _, _ ->
                    editStartAddress.setText(if (text == "不限") "全国" else text)
                    startAddress = if (text == "不限") null else text
                }.show(childFragmentManager)
            }
            //选择目的地址
            editEndAddress.setOnClickListener {
                SelectAreaDialog { text, _, _, _ ->
                    editEndAddress.setText(if (text == "不限") "全国" else text)
                    endAddress = if (text == "不限") null else text
                }.show(childFragmentManager)
            }
            //发件人
            editSenderName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(text: Editable?) {
                    val name = text.toString()
                    // An empty field is stored as null rather than an empty string, so it counts
                    // as no sender filter.
                    sendNameOrMobile = if (name.isEmpty()) null else name
                }
            })
            //收件人
            editReceiverName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(text: Editable?) {
                    val name = text.toString()
                    // An empty field is stored as null, matching the sender filter.
                    receiveNameOrMobile = if (name.isEmpty()) null else name
                }
            })
            //重置搜索
            btnReset.setOnClickListener {
                // Clearing the sender and receiver fields also nulls their filter values through
                // the text watchers above, before the reload runs.
                editStartAddress.setText("")
                startAddress = null
                editEndAddress.setText("")
                endAddress = null
                editSenderName.setText("")
                editReceiverName.setText("")

                //重新搜索 刷新数据
                loadFragmentData()
            }
            //完成
            btnOk.setOnClickListener {
                loadFragmentData()
            }
        }
    }

    /**
     * 更新 TabView 状态
     */
    private fun updateTabView(tab: TabLayout.Tab?, isChecked: Boolean) {
        // Does nothing for a missing tab or one that has no custom view yet.
        if (tab != null && tab.customView != null) {
            // Binds to the existing tab view rather than inflating a new one, so only its style
            // changes.
            val itemBinding = ItemWaybillTabBinding.bind(tab.customView!!)
            val color: Int
            val style: Typeface
            if (isChecked) {
                //选中
                color = ContextCompat.getColor(requireContext(), R.color.ui_191919)
                style = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                //非选中
                color = ContextCompat.getColor(requireContext(), R.color.tab_text_normal)
                style = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            itemBinding.tvTabItem.typeface = style
            itemBinding.tvTabItem.setTextColor(color)
        }
    }

    /**
     * 初始化Fragment
     */
    private fun initFragments(): List<Fragment> {
        // Status codes in tab order; for example position 2 ("待签署") is sent code 100 and position
        // 1 ("待确认") code 105.
        val statusList = listOf(
            1, //全部
            105, //待确认
            100, //待签署
            110, //已接单
            120,//运输中
            130, //已到达
            220, //复核驳回
            250, //已结算
            500 //已关闭
        )
        val fragments: MutableList<Fragment> = mutableListOf()
        statusList.forEach {
            val fragment = WaybillListFragment()
            // Each list page receives its status code under the key "waybill_type".
            fragment.arguments = bundleOf("waybill_type" to it)
            fragments.add(fragment)
        }
        return fragments
    }

    /**
     * 获取当前的 Fragment
     */
    private fun getCurrentFragment(position: Int): WaybillListFragment? {
        return try {
            val fragment =
                childFragmentManager.findFragmentByTag("f$position") as WaybillListFragment
            fragment
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 加载数据
     */
    private fun loadFragmentData() {
        // Closing the drawer here means the drawer buttons and the tab listener share one path
        // that hides the filters before searching.
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            //关闭抽屉
            binding.drawerLayout.closeDrawer(Gravity.RIGHT)
        }
        val tabPos = binding.viewpager.currentItem
        val currentFragment = getCurrentFragment(tabPos)
        // Paging is reset before the request, so the new filters load from the first page; with no
        // page found, nothing is requested.
        currentFragment?.resetPage()
        currentFragment?.requestData()
    }

    /**
     * 初始化地理围栏服务
     */
    private fun initGeoFence() {
        // The callback stores each fence result; isInFence stays null until the first result
        // arrives.
        mGeoFenceHelper = GeoFenceHelper {
            isInFence = it
        }
        mGeoFenceHelper.initGeoFenceClient(requireContext())
    }

    override fun onDestroyView() {
        // Releases the client started in initGeoFence before the view is torn down.
        mGeoFenceHelper.release()
        super.onDestroyView()
    }
}
