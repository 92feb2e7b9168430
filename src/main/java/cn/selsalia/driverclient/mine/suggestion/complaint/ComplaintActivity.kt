package cn.selsalia.driverclient.mine.suggestion.complaint

import android.os.Bundle
import androidx.fragment.app.Fragment
import cn.selsalia.driverclient.HomePageViewPagerAdapter
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.databinding.ActivityMessageBinding
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 投诉: my complaints, and the waybills that can still be complained about.
 */
class ComplaintActivity : BaseActivity<ActivityMessageBinding>() {

    /**
     * The order must match tabs, because the same position indexes both lists.
     */
    val fragments = listOf<Fragment>(MyComplaintFragment(), ComplaintWaybillFragment())

    val tabs = listOf("我的投诉", "投诉运单")

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            titleView.setTitleName("投诉")
            titleView.setTitleBackListener { finish() }
            viewpager.adapter = HomePageViewPagerAdapter(this@ComplaintActivity, fragments = fragments)
            TabLayoutMediator(tabLayout, viewpager) { tab, position ->
                tab.text = tabs[position]
            }.attach()
        }
    }

    /**
     * After a complaint, the waybill leaves one list and its complaint joins the other.
     */
    fun reloadLists() {
        supportFragmentManager.fragments.filterIsInstance<MyComplaintFragment>().forEach { it.loadData() }
        supportFragmentManager.fragments.filterIsInstance<ComplaintWaybillFragment>().forEach { it.loadData() }
    }
}
