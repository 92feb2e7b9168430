/*
 * Hosts a four-tab pager whose first tab can be filtered by a province or city chosen in a
 * slide-open picker. initView wires the adapters, pager, tabs and listeners, starts collecting the
 * view model's area tree and then requests it. The tree fills the province list, with a leading
 * "不限" entry, and the city list. Item clicks update mSelectProvince and mSelectCity. OK writes the
 * choice under "key_share_area" in MMKV and reloads the fragment tagged "f0". The picker opens and
 * closes by changing the heights of llArea and btnCancel; the cancel button's height is recorded
 * on the first hide and restored on show.
 */
package cn.selsalia.driverclient.mine.home

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import cn.selsalia.driverclient.HomePageViewPagerAdapter
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.bean.TabItem
import cn.selsalia.driverclient.databinding.ActivityJsHomeBinding
import cn.selsalia.driverclient.databinding.ItemWaybillTabBinding
import cn.selsalia.driverclient.mine.home.bean.AreaInfo
import cn.selsalia.driverclient.utils.dp2px
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

class JsHomeActivity : BaseActivity<ActivityJsHomeBinding>() {

    /**
     * Scoped to this activity, so the area tree survives configuration changes.
     */
    private val mViewModel: JsHomeViewModel by viewModels()

    /**
     * Current picker selection; a null mSelectCity means only a province, or nothing, is chosen.
     */
    private var mSelectProvince: AreaInfo? = null
    private var mSelectCity: AreaInfo? = null
    /**
     * Stays null until the first hide stores btnCancel's original height, which showSelectAreaView
     * restores.
     */
    private var mCancelBtnHeight: Int? = null

    /**
     * Read once, on first access, and used only to set the initial area label; later writes by the
     * OK handler do not update it.
     */
    val mSaveAreaInfo: AreaInfo? by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_share_area", AreaInfo::class.java)
    }

    private val mProvinceAdapter: AreaListAdapter by lazy {
        AreaListAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                onProvinceItemClick(adapter, view, position)
            }
        }
    }
    private val mCityAdapter: AreaListAdapter by lazy {
        AreaListAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                onCityItemClick(adapter, view, position)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Fragment order must match the tabs list below, because the mediator indexes tabs by
        // pager position and tab 0 is the area-filtered home.
        val fragments = initFragments()
        val tabs = listOf(
            TabItem(R.drawable.ic_launcher_foreground, "主页"),
            TabItem(R.drawable.ic_launcher_foreground, "我的发布"),
            TabItem(R.drawable.ic_launcher_foreground, "回复我"),
            TabItem(R.drawable.ic_launcher_foreground, "评论我")
        )
        binding.run {
            titleViewJsHome.setTitleName("示例社区")
            rvProvince.adapter = mProvinceAdapter
            rvCity.adapter = mCityAdapter
            viewpager.adapter = HomePageViewPagerAdapter(this@JsHomeActivity, fragments = fragments)
            TabLayoutMediator(tabLayout, viewpager) { tab, position ->
                val tabItemBinding = ItemWaybillTabBinding.inflate(layoutInflater)
                tabItemBinding.tvTabItem.text = tabs[position].text
                tab.customView = tabItemBinding.root
            }.attach()
            viewpager.currentItem = 0
            // Styled by hand because the tab-selected listener is only added later, in
            // setViewListeners, so it never fires for the initial tab.
            updateTabView(tabLayout.getTabAt(0), true)
            setViewListeners()
        }
        // Collection is set up before the request is made, so the result has a collector waiting
        // for it.
        launchAndCollect()
        loadData()
    }

    private fun setViewListeners() {
        val binding = this.binding
        // With no saved area, the label keeps its default text from the layout.
        mSaveAreaInfo?.run {
            binding.tvArea.text = this.name
        }
        binding.titleViewJsHome.run {
            setTitleBackListener {
                finish()
            }
        }
        binding.tvArea.setOnClickListener {
            showSelectAreaView()
        }
        // Consumes every touch on the dimmed background, so taps do not reach the views behind the
        // open picker.
        binding.viewBg.setOnTouchListener { v, event ->
            v.performClick()
            true
        }
        binding.btnCancel.setOnClickListener {
            hideSelectAreaView()
        }
        // A city wins over a province, and "不限" counts as no province. For example, choosing "不限"
        // with no city removes the key, shows "全国" and reloads with null.
        binding.btnOk.setOnClickListener {
            hideSelectAreaView()
            // Always looks up position 0, whichever tab is showing; the area label is only visible
            // on tab 0.
            val currentFragment = getCurrentFragment(0)
            val selectCity = mSelectCity
            val selectProvince = mSelectProvince
            if (selectCity != null) {
                MMKV.defaultMMKV().encode("key_share_area", selectCity)
                binding.tvArea.text = selectCity.name
                currentFragment?.loadData(selectCity)
            } else if (selectProvince != null && selectProvince.name != "不限") {
                MMKV.defaultMMKV().encode("key_share_area", selectProvince)
                binding.tvArea.text = selectProvince.name
                currentFragment?.loadData(selectProvince)
            } else {
                MMKV.defaultMMKV().removeValueForKey("key_share_area")
                binding.tvArea.text = "全国"
                currentFragment?.loadData(null)
            }
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabView(tab, true)
                // INVISIBLE rather than GONE, so the label keeps its space and the title layout
                // does not shift between tabs.
                binding.tvArea.visibility = tab?.run {
                    if (this.position == 0) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                } ?: View.INVISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun showSelectAreaView() {
        binding.run {
            val viewBg = this.viewBg
            viewBg.setVisible()
            // Must run before the layout params change, so ChangeBounds animates the new heights.
            TransitionManager.beginDelayedTransition(root as ViewGroup, ChangeBounds())
            // If the picker has never been hidden, no height is recorded yet and the cancel button
            // keeps its layout height.
            mCancelBtnHeight?.let { h ->
                this.btnCancel.layoutParams.apply {
                    this.height = h
                }.also {
                    this.btnCancel.layoutParams = it
                }
            }
            this.llArea.layoutParams.apply {
                this.height = dp2px(300f)
            }.also {
                this.llArea.layoutParams = it
            }
        }
    }

    private fun hideSelectAreaView() {
        binding.run {
            this.btnCancel.layoutParams.apply {
                // Records the height only once, before it is first set to zero; otherwise a later
                // hide would store 0.
                if (mCancelBtnHeight == null) mCancelBtnHeight = this.height
                this.height = 0
            }.also {
                this.btnCancel.layoutParams = it
            }
            this.llArea.layoutParams.apply {
                this.height = 0
            }.also {
                this.llArea.layoutParams = it
            }
            val viewBg = this.viewBg
            viewBg.setGone()
        }
    }

    private fun loadData() {
        // Only starts the request; the result arrives through the collector started in
        // launchAndCollect.
        showLoading()
        mViewModel.getAreaInfoTree()
    }

    private fun launchAndCollect() {
        val areaInfo = mViewModel.areaInfo
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                areaInfo.collect {
                    // A replayed value is handled once and then dropped from the cache
                    val replayed = areaInfo.replayCache.isNotEmpty()
                    // When the cache holds a value, its latest entry is handled instead of the
                    // emitted item.
                    val result = if (replayed) areaInfo.replayCache.last() else it
                    result.handleResult({
                        val data = result.data
                        if (!data.isNullOrEmpty()) {
                            // "不限" sits at index 0, so list[1] is the first real province, whose
                            // children fill the city list at start. The isNullOrEmpty guard
                            // ensures index 1 exists.
                            val list = mutableListOf(AreaInfo("不限"))
                            list.addAll(data)
                            mProvinceAdapter.setList(list)
                            mCityAdapter.setList(list[1].childList)
                        }
                    })
                    if (replayed) {
                        areaInfo.resetReplayCache()
                    }
                }
            }
        }
    }

    /**
     * A null tab or a tab without a custom view leaves nothing changed.
     */
    private fun updateTabView(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.run {
            this.customView?.run {
                // Binds to the view the mediator inflated, rather than inflating a new one.
                val customView = ItemWaybillTabBinding.bind(this)
                val colorInt: Int
                val typeface: Typeface
                val textSize: Float
                if (isSelected) {
                    colorInt = ContextCompat.getColor(
                        this@JsHomeActivity,
                        R.color.colorPrimary
                    )
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    textSize = 15f
                } else {
                    colorInt = ContextCompat.getColor(
                        this@JsHomeActivity,
                        R.color.tab_text_normal
                    )
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    textSize = 14f
                }
                customView.tvTabItem.typeface = typeface
                customView.tvTabItem.setTextColor(colorInt)
                customView.tvTabItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            }
        }
    }

    private fun initFragments(): List<Fragment> {
        val fragments = mutableListOf<Fragment>()
        // The first instance has no arguments; the second is the same class, given
        // "key_is_share_home" set to false.
        fragments.add(JsHomeFragment())
        fragments.add(JsHomeFragment().apply {
            arguments = bundleOf("key_is_share_home" to false)
        })
        fragments.add(MyReplyFragment())
        fragments.add(MyCommentFragment())
        return fragments
    }

    private fun onProvinceItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Captured before the loop, because selecting a province sets mSelectCity to null.
        val oldCity = mSelectCity
        adapter.data.forEachIndexed { index, item ->
            item as AreaInfo
            // Choosing a province clears any city choice and swaps in that province's cities.
            if (index == position) {
                item.isSelected = true
                mSelectProvince = item
                mSelectCity = null
                mCityAdapter.setList(item.childList)
            } else {
                item.isSelected = false
                // Clears the old city's flag inside the province whose areaCode matches its
                // parentCode, so that province shows no stale selection when reopened.
                oldCity?.run {
                    if (item.areaCode == this.parentCode) {
                        item.childList?.indexOf(this)?.let {
                            item.childList?.get(it)?.isSelected = false
                        }
                    }
                }
            }
        }
        // Redraws the whole list, because the selection flags of several rows may have changed.
        adapter.notifyDataSetChanged()
    }

    private fun onCityItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        adapter.data.forEachIndexed { index, item ->
            item as AreaInfo
            if (index == position) {
                // Tapping the selected city again deselects it, so OK falls back to the province.
                if (item.isSelected) {
                    item.isSelected = false
                    mSelectCity = null
                } else {
                    item.isSelected = true
                    mSelectCity = item
                }
            } else {
                // Only one city can be selected at a time.
                item.isSelected = false
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun getCurrentFragment(position: Int): JsHomeFragment? {
        // A missing fragment, or one of another class, makes the cast throw. The exception is
        // caught and null is returned, so the OK handler skips the reload.
        return try {
            supportFragmentManager.findFragmentByTag("f$position") as JsHomeFragment
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
