/*
 * Hosts a two-page goods screen in a ViewPager2: a GoodsSourceListFragment on tab 0 and an
 * OfferListFragment on tab 1, each with a custom tab view. It holds the search and filter state as
 * public fields: search text, goods name, start and end address, and the selected model and length
 * values. The search bar, address dialogs and filter drawer write these fields. loadFragmentData
 * then resets paging on the visible page and asks it to request data. Order messages come from a
 * flow in the activity-scoped WayBillViewModel and are shown in a text banner, which is hidden
 * when no messages arrive. initView must run first, because it sets mViewModel, which requestData
 * checks before use.
 */
package cn.selsalia.driverclient.order

import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import cn.selsalia.driverclient.HomePageActivity
import cn.selsalia.driverclient.HomePageViewPagerAdapter
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.bean.TabItem
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.database.DictInfo
import cn.selsalia.driverclient.databinding.ActivityGoodsSourceBinding
import cn.selsalia.driverclient.databinding.ItemWaybillTabBinding
import cn.selsalia.driverclient.order.adapter.OrderFilterAdapter
import cn.selsalia.driverclient.utils.getCompatColor
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.view.textbanner.IBannerText
import cn.selsalia.driverclient.waybill.WayBillViewModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar

import kotlinx.coroutines.launch

/**
 * Also serves as the item-click listener for both filter adapters in the drawer.
 */
class GoodsSourceFragment : BaseFragment<ActivityGoodsSourceBinding>(), OnItemClickListener {

    lateinit var mHomeActivity: HomePageActivity
    private lateinit var mViewModel: WayBillViewModel
    /**
     * Created once per fragment instance. The list order must match tabList and the casts by index
     * in loadFragmentData.
     */
    private val fragments: List<Fragment> = listOf(GoodsSourceListFragment(), OfferListFragment())
    private val mCommonViewModel: CommonViewModel by viewModels()

    override fun initView() {
        mHomeActivity = requireActivity() as HomePageActivity
        val tabList = listOf(
            TabItem(text = "实时货源"),
            TabItem(text = "长期货源")
        )
        // Obtained from the activity, so this fragment shares one WayBillViewModel instance with
        // others in the same activity.
        mViewModel = getActivityViewModel(WayBillViewModel::class.java)
        binding.run {
            ImmersionBar.setTitleBar(this@GoodsSourceFragment, tabLayout)
            viewpager.adapter = HomePageViewPagerAdapter(mHomeActivity, this@GoodsSourceFragment, fragments)
            // Evaluates to 2, the tab count, so the non-visible page is kept as well.
            viewpager.offscreenPageLimit = tabList.indices.count()
            // Inflates a custom tab view per position with the matching tabList text in white;
            // bold or normal styling is applied separately by updateTabView.
            TabLayoutMediator(tabLayout, viewpager, { tab, position ->
                val tabBinding = ItemWaybillTabBinding.inflate(layoutInflater)
                tabBinding.tvTabItem.run {
                    text = tabList[position].text
                    setTextColor(getCompatColor(R.color.white))
                }
                tab.customView = tabBinding.root
            }).attach()
            viewpager.currentItem = 0
            // Tab 0 is styled by hand because the selection listener is only registered later in
            // setViewListeners.
            updateTabView(tabLayout.getTabAt(0), true)
            initFilterView()
            setViewListeners()
            launchAndCollect()
        }
    }

    override fun onResume() {
        super.onResume()
        // Banner animation runs only between resume and stop.
        binding.tvBanner.startViewAnimator()
    }

    override fun onStop() {
        super.onStop()
        binding.tvBanner.stopViewAnimator()
    }

    override fun requestData() {
        // requestData can be called before initView has run; it does nothing until the view model
        // exists.
        if (!::mViewModel.isInitialized) return
        // The loading indicator is hidden in the collector in launchAndCollect once a result is
        // emitted.
        mHomeActivity.showLoading()
        mViewModel.getOrderMessage()
    }

    private fun launchAndCollect() {
        val orderMessageList = mViewModel.orderMessageList
        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and restarts on the
            // next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                orderMessageList.collect { value ->
                    // A replayed value takes precedence over the emitted one and is consumed afterwards
                    val hasReplay = orderMessageList.replayCache.isNotEmpty()
                    val result = if (hasReplay) orderMessageList.replayCache.last() else value
                    // Hidden for every result, successful or not, before handleResult branches.
                    mHomeActivity.hideLoading()
                    handleResult(result, {
                        val data = result.data
                        // A null or empty list hides the notice group. The return leaves only this
                        // lambda, so the replay cache below is still reset.
                        if (data.isNullOrEmpty()) {
                            binding.groupNotice.setGone()
                            return@handleResult
                        }
                        binding.groupNotice.setVisible()
                        val mDataList = mutableListOf<IBannerText>()
                        for (text in data) {
                            // Wraps each message string so the banner can read it through
                            // IBannerText.
                            mDataList.add(object : IBannerText {
                                override fun getBannerText(): String {
                                    return text
                                }
                            })
                        }
                        binding.tvBanner.run {
                            setDatas(mDataList)
                            startViewAnimator()
                        }
                    })
                    if (hasReplay) {
                        // Clearing the replay cache keeps a restarted collection from receiving
                        // the same result again.
                        orderMessageList.resetReplayCache()
                    }
                }
            }
        }
    }

    private fun setViewListeners() {
        binding.run {
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab is treated as position 0.
                    updateSearchView(tab?.position ?: 0)
                    updateTabView(tab, true)
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    updateTabView(tab, false)
                }
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
            editSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Only stored here; no request is made until tvSearch is clicked.
                    searchContent = s.toString()
                }
            })
            //点击搜索
            tvSearch.setOnClickListener {
                loadFragmentData()
            }
            //出发地
            tvStartAddress.setOnClickListener {
                // The dialog callback supplies four values and only the first is used. Every pick
                // reloads the current page.
                SelectAreaDialog { address, _, _, _ ->
                    if (address == "不限") {
                        tvStartAddress.text = "全国"
                        // Null means no start-address restriction, shown as "全国".
                        startAddress = null
                    } else {
                        tvStartAddress.text = address
                        startAddress = address
                    }
                    loadFragmentData()
                }.show(childFragmentManager)
            }
            //目的地
            tvEndAddress.setOnClickListener {
                SelectAreaDialog { address, _, _, _ ->
                    if (address == "不限") {
                        tvEndAddress.text = "全国"
                        endAddress = null
                    } else {
                        tvEndAddress.text = address
                        endAddress = address
                    }
                    loadFragmentData()
                }.show(childFragmentManager)
            }
            //交换地址
            ivChangeAddress.setOnClickListener {
                // Nothing to swap when both sides are unset. Otherwise, for example, start "A" and
                // end null become start null (shown "全国") and end "A".
                if (startAddress.isNullOrEmpty() && endAddress.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                val oldStart = startAddress
                startAddress = endAddress
                endAddress = oldStart
                tvStartAddress.text = startAddress ?: "全国"
                tvEndAddress.text = endAddress ?: "全国"
                loadFragmentData()
            }
            //筛选
            ivFilter.setOnClickListener {
                // Opens the right-hand filter drawer, which initFilterView fills.
                drawerLayout.openDrawer(Gravity.RIGHT, true)
            }
            //历史报价
            tvOfferRecord.setOnClickListener {
                startActivity(Intent(requireContext(), OfferRecordActivity::class.java))
            }
        }
    }

    /**
     * Both adapters send clicks to onItemClick, which tells items apart by their dictType rather
     * than by adapter.
     */
    private val mModelAdapter by lazy {
        OrderFilterAdapter().apply {
            setOnItemClickListener(this@GoodsSourceFragment)
        }
    }
    private val mCarLengthAdapter by lazy {
        OrderFilterAdapter().apply {
            setOnItemClickListener(this@GoodsSourceFragment)
        }
    }
    /**
     * Selected trunk_model values parsed as Int and trunk_length values parsed as Double, added
     * and removed by onItemClick.
     */
    val needModelList = mutableListOf<Int>()
    val needCarLengthList = mutableListOf<Double>()

    private fun initFilterView() {
        binding.run {
            rvModel.adapter = mModelAdapter
            // Lists are read from CommonViewModel once, when the view is set up.
            mModelAdapter.setList(mCommonViewModel.trunkModelList)
            rvCarLength.adapter = mCarLengthAdapter
            mCarLengthAdapter.setList(mCommonViewModel.trunkLengthList)
            editGoodsName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val text = s.toString()
                    // An empty field maps to null so no goods-name filter is set.
                    goodsName = if (text.isEmpty()) null else text
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            btnFilter.setOnClickListener {
                // Drawer changes take effect only here; the drawer closes first, then the current
                // page reloads.
                drawerLayout.closeDrawer(Gravity.RIGHT)
                loadFragmentData()
            }
        }
    }

    private fun updateTabView(tab: TabLayout.Tab?, isSelected: Boolean) {
        // Binds to the existing custom view instead of inflating a new one; tabs without a custom
        // view are left unchanged.
        tab?.customView?.let { view -> // 更新自定义 View
            val binding = ItemWaybillTabBinding.bind(view)
            val tvTab = binding.tvTabItem
            if (isSelected) { // 修改字体风格及字体大小
                tvTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvTab.textSize = 17f
            } else {
                tvTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tvTab.textSize = 15f
            }
        }
    }

    private fun updateSearchView(position: Int) {
        binding.run {
            // Tab 0 shows the search group and filter icon; any other tab shows only the
            // offer-record entry.
            if (position == 0) {
                tvOfferRecord.setGone()
                groupSearch.setVisible()
                ivFilter.setVisible()
            } else {
                groupSearch.setGone()
                ivFilter.setGone()
                tvOfferRecord.setVisible()
            }
        }
    }

    /**
     * The address and goods-name fields use null for no filter, while searchContent keeps the raw
     * text, which may be empty.
     */
    var searchContent: String? = null
    var goodsName: String? = null
    var startAddress: String? = null
    var endAddress: String? = null

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Scans to the clicked position and toggles that item. For example, an unselected
        // trunk_model item with value "3" becomes selected and adds 3 to needModelList; a second
        // tap removes 3. Items of other dict types only change their selected flag.
        for (element in adapter.data.withIndex()) {
            val info = element.value as DictInfo
            if (element.index == position) {
                if (info.isSelected) {
                    info.isSelected = false
                    when (info.dictType) {
                        "trunk_model" -> {
                            needModelList.remove(info.value.toInt())
                        }
                        "trunk_length" -> {
                            needCarLengthList.remove(info.value.toDouble())
                        }
                    }
                } else {
                    info.isSelected = true
                    when (info.dictType) {
                        "trunk_model" -> {
                            needModelList.add(info.value.toInt())
                        }
                        "trunk_length" -> {
                            needCarLengthList.add(info.value.toDouble())
                        }
                    }
                }
                // Refreshes only the clicked row.
                adapter.notifyItemChanged(position)
                break
            }
        }
    }

    /**
     * Resets paging before requesting, so a changed filter loads from the first page. A current
     * item other than 0 or 1 does nothing.
     */
    fun loadFragmentData() {
        when (binding.viewpager.currentItem) {
            0 -> {
                (fragments[0] as GoodsSourceListFragment).run {
                    resetPage()
                    requestData()
                }
            }
            1 -> {
                (fragments[1] as OfferListFragment).run {
                    resetPage()
                    requestData()
                }
            }
        }
    }

}
