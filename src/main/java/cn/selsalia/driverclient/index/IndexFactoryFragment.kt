/*
 * Wraps one Fragment as a producer function that returns that same instance on every call.
 */
package cn.selsalia.driverclient.index

import androidx.fragment.app.Fragment

class IndexFactoryFragment(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
