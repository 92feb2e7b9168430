/*
 * Shows incoming messages as two swipeable tabs, one for waybill messages and one for other
 * messages, each backed by its own fragment in a ViewPager. On start it clears the push badge
 * count. It reads the caller's identity extra to decide which tab shows an unread red dot. A
 * TabLayoutMediator builds each tab's custom view. A selection listener then restyles the tabs
 * through updateTabView, which reuses those same custom views, so the mediator must be attached
 * before any restyling.
 */
package cn.selsalia.driverclient.mine.message

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable

import androidx.annotation.Dimension
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import cn.jpush.android.api.JPushInterface
import cn.selsalia.driverclient.HomePageActivity
import cn.selsalia.driverclient.HomePageViewPagerAdapter
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.bean.TabItem
import cn.selsalia.driverclient.databinding.ActivityMessageBinding
import cn.selsalia.driverclient.databinding.ItemWaybillTabBinding
import cn.selsalia.driverclient.mine.PersonalIdentityBean
import cn.selsalia.driverclient.utils.setGone

import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

const val MSG_TYPE_WAYBILL=1

const val MSG_TYPE_OTHER=2

/**
 * 消息
 */
class MessageListActivity : BaseActivity<ActivityMessageBinding>() {
    /**
     * The order must match tabs and the position checks below: index 0 is waybill, index 1 is
     * other.
     */
    val fragments: List<Fragment> = listOf(
        WaybillMessageFragment(),
        OtherMessageFragment()
    )

    val tabs = listOf(
        TabItem(text = "运单消息"),
        TabItem(text = "其他消息")
    )

    override fun initView(savedInstanceState: Bundle?) {

        // Resets the launcher badge to zero, because the user is now viewing messages.
        JPushInterface.setBadgeNumber(this, 0)

        // If the extra is missing or not a PersonalIdentityBean, the safe cast gives null and
        // neither tab shows a red dot.
        val personalIdentityInfo = intent.getParcelableExtra<Parcelable>("key_personal_identity_info")
        val hasUnReadMessage = (personalIdentityInfo as? PersonalIdentityBean)

        // If no HomePageActivity is in the back stack (for example, when opened from a
        // notification), the back button starts one first, so leaving this screen does not exit
        // the app.
        binding.titleView.setTitleBackListener {
            if (!ActivityUtils.isActivityExistsInStack(HomePageActivity::class.java)) {
                startActivity(Intent(this, HomePageActivity::class.java))
            }
            finish()
        }

        binding.viewpager.adapter =
            HomePageViewPagerAdapter(this, fragments = fragments)
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab: TabLayout.Tab, position: Int ->
            val itemBinding = ItemWaybillTabBinding.inflate(layoutInflater)
            itemBinding.tvTabItem.text = tabs[position].text

            // The dot shows only when the flag is exactly true; a null bean or null flag hides it.
            itemBinding.ivTabRedDot.isVisible = when (position) {
                0 -> hasUnReadMessage?.hasUnReadMessage?.waybillMessage == true
                1 -> hasUnReadMessage?.hasUnReadMessage?.otherMessage == true
                else -> false
            }
            tab.customView = itemBinding.root
        }.attach()

        // The dot is hidden on both selection and deselection, so after a tab has been selected or
        // deselected once, its dot is gone.
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Tab 0 is already selected before the listener is added, so it never gets onTabSelected;
        // it is styled by hand here, which also hides its dot.
        binding.viewpager.currentItem = 0
        updateTabView(binding.tabLayout.getTabAt(0), true)
    }

    /**
     * Selected tabs become bold 15sp in colorPrimary; others become normal 14sp in
     * tab_text_normal. Tabs without a custom view are ignored.
     */
    private fun updateTabView(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.customView?.let {
            // Binds to the view the mediator inflated, so it works with that tab's existing views.
            val itemBinding = ItemWaybillTabBinding.bind(it)
            val typeFace: Typeface
            val textSize: Float
            val textColor: Int
            if (isSelected) {
                typeFace = Typeface.defaultFromStyle(Typeface.BOLD)
                textSize = 15f
                textColor = ContextCompat.getColor(this, R.color.colorPrimary)
            } else {
                typeFace = Typeface.defaultFromStyle(Typeface.NORMAL)
                textSize = 14f
                textColor = ContextCompat.getColor(this, R.color.tab_text_normal)
            }
            itemBinding.ivTabRedDot.setGone()
            itemBinding.tvTabItem.typeface = typeFace
            itemBinding.tvTabItem.setTextColor(textColor)
            itemBinding.tvTabItem.setTextSize(Dimension.SP, textSize)
        }
    }
}
