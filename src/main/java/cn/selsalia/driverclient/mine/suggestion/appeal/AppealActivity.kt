/*
 * Hosts the freeze-appeal screen: a ViewPager with two fragments, frozen orders and
 * already-appealed, under a TabLayout whose tabs use a custom view. initView sets the title,
 * attaches the pager adapter and a TabLayoutMediator, selects page 0 and styles the first tab as
 * selected. It then wires the back button and the tab listener. Each selection change restyles
 * tabs through updateTabView. A selected tab uses colorPrimary, bold, 15sp; an unselected tab uses
 * tab_text_normal, normal weight, 14sp.
 */
package cn.selsalia.driverclient.mine.suggestion.appeal

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.selsalia.driverclient.HomePageViewPagerAdapter
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.bean.TabItem
import cn.selsalia.driverclient.databinding.ActivityMessageBinding
import cn.selsalia.driverclient.databinding.ItemWaybillTabBinding
import cn.selsalia.driverclient.utils.setGone
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class AppealActivity : BaseActivity<ActivityMessageBinding>() {

    /**
     * Index-aligned with tabs: pager position n shows fragments[n], and the mediator labels it
     * with tabs[n].text, so both lists must keep the same order.
     */
    val fragments =
        listOf<Fragment>(AppealFragment(), AlreadyAppealFragment())

    val tabs = listOf(
        TabItem(text = "冻结订单"),
        TabItem(text = "已申诉")
    )

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            titleView.setTitleName("冻结申诉")
            //投诉列表
            viewpager.adapter = HomePageViewPagerAdapter(this@AppealActivity, fragments = fragments)
            // For each position the mediator inflates a fresh ItemWaybillTabBinding and sets its
            // root as the tab's custom view; updateTabView later binds that same view again to
            // restyle it.
            TabLayoutMediator(tabLayout, viewpager) { tab, position ->
                val tabBinding = ItemWaybillTabBinding.inflate(layoutInflater)
                tabBinding.tvTabItem.text = tabs[position].text
                tab.customView = tabBinding.root
            }.attach()
            viewpager.currentItem = 0
            // Tab 0 is styled by hand here because the selection listener is only added afterwards
            // in setViewListeners.
            updateTabView(tabLayout.getTabAt(0), true)
            setViewListeners()
        }
    }

    /**
     * 设置监听
     */
    private fun setViewListeners() {
        binding.apply {
            titleView.setTitleBackListener {
                finish()
            }
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    updateTabView(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    updateTabView(tab, false)
                }

                // Reselecting a tab leaves its current style unchanged.
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    /**
     * 刷新顶部tab ui
     * @param tab tab数据
     * @param isSelected 是否选择
     */
    private fun updateTabView(tab: TabLayout.Tab?, isSelected: Boolean) {
        // A null tab, or a tab with no custom view, is skipped without error.
        tab?.let {
            it.customView?.let { customView ->
                ItemWaybillTabBinding.bind(customView).apply {
                    val textColor: Int
                    val style: Typeface
                    val textSize: Float
                    if (isSelected) {
                        textColor = ContextCompat.getColor(this@AppealActivity, R.color.colorPrimary)
                        style = Typeface.defaultFromStyle(Typeface.BOLD)
                        textSize = 15f
                    } else {
                        textColor =
                            ContextCompat.getColor(this@AppealActivity, R.color.tab_text_normal)
                        style = Typeface.defaultFromStyle(Typeface.NORMAL)
                        textSize = 14f
                    }
                    //小红点 屏蔽
                    ivTabRedDot.setGone()
                    tvTabItem.typeface = style
                    tvTabItem.setTextColor(textColor)
                    // Sizes are in SP, so they scale with the user's font-size setting.
                    tvTabItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                }
            }
        }
    }
}
