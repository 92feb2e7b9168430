/*
 * Feeds a fixed list of fragment instances to a ViewPager2. When a parent fragment is given, its
 * child fragment manager and lifecycle host the pages; otherwise the activity's own are used.
 */
package cn.selsalia.driverclient

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomePageViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    fragment: Fragment? = null,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(
    fragment?.childFragmentManager ?: fragmentActivity.supportFragmentManager,
    fragment?.lifecycle ?: fragmentActivity.lifecycle
) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Ids equal positions, so the pages keep their identity only while the list keeps its order.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
