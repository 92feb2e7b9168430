/*
 * Builds a four-page screen in which tab labels and page fragments are paired by index. The pager
 * gets all its pages through HomePageViewPagerAdapter, and TabLayoutMediator gives each tab an
 * inflated custom view that holds its label. A selection listener restyles tabs as the selection
 * changes. showTabRedDot lets callers toggle a dot on any tab's custom view.
 */
package cn.selsalia.driverclient.mine.carleader

import android.graphics.Typeface

import androidx.core.content.ContextCompat

import cn.selsalia.driverclient.HomePageViewPagerAdapter
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.bean.TabItem
import cn.selsalia.driverclient.databinding.FragmentMyCarTeamBinding
import cn.selsalia.driverclient.databinding.ItemWaybillTabBinding
import cn.selsalia.driverclient.utils.setVisible

import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator

class CarLeaderFragment : BaseFragment<FragmentMyCarTeamBinding>() {

    override fun initView() {
        // tabList and fragmentList must keep the same length and order, since the mediator indexes
        // tabList with each page position.
        val tabList = listOf(
            TabItem(text = "我的车队"),
            TabItem(text = "绑定申请"),
            TabItem(text = "解绑申请"),
            TabItem(text = "绑定失败")
        )
        val fragmentList = listOf(
            MyCarTeamFragment(),
            BindApplyFragment(),
            BindRemoveApplyFragment(),
            BindFailFragment()
        )
        binding.run {
            titleView.setTitleBackListener {
                requireActivity().finish()
            }
            viewpager.adapter = HomePageViewPagerAdapter(requireActivity(), this@CarLeaderFragment, fragmentList)
            // Setting the limit to the page count keeps every page's fragment alive while the user
            // pages between them.
            viewpager.offscreenPageLimit = fragmentList.size
            TabLayoutMediator(tabLayout, viewpager) { tab, position ->
                ItemWaybillTabBinding.inflate(layoutInflater)
                    .apply { tvTabItem.text = tabList[position].text }
                    .run { tab.customView = root }
            }.attach()
            tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
                override fun onTabSelected(tab: Tab) {
                    updateTabView(tab, true)
                }

                override fun onTabUnselected(tab: Tab) {
                    updateTabView(tab, false)
                }

                override fun onTabReselected(tab: Tab) {

                }
            })
            viewpager.currentItem = 0
            // The listener is added after attach, so the first tab's initial selected state is
            // styled by hand here.
            updateTabView(tabLayout.getTabAt(0), true)

        }
    }

    /**
     * Selected tabs get bold text in one colour and unselected tabs get normal text in another; a
     * tab without a custom view is skipped.
     */
    private fun updateTabView(tab: Tab?, isSelected: Boolean) {
        tab?.customView?.let { view ->
            val binding = ItemWaybillTabBinding.bind(view)
            val color: Int
            val typeface: Typeface

            if (isSelected) {
                color = ContextCompat.getColor(requireContext(), R.color.ui_191919)
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                color = ContextCompat.getColor(requireContext(), R.color.tab_text_normal)
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            binding.tvTabItem.typeface = typeface
            binding.tvTabItem.setTextColor(color)
        }
    }

    /**
     * Does nothing if the position has no tab or the tab lacks a custom view, since getTabAt
     * returns null for an index out of range.
     */
    fun showTabRedDot(tabPosition: Int, isShow: Boolean) {
        binding.tabLayout.getTabAt(tabPosition)?.customView?.let {
            val tabBinding = ItemWaybillTabBinding.bind(it)
            tabBinding.ivTabRedDot.setVisible(isShow)
        }
    }

}
