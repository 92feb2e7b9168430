/*
 * Wraps a fragment as a function that returns that same fragment on every call.
 */
package cn.selsalia.driverclient.mine.mycar

import androidx.fragment.app.Fragment

private class FragmentProviderFirst(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke() = thisViewModels
}
