/*
 * A function object that returns the fragment it was built with, unchanged, on every invoke.
 */
package cn.selsalia.driverclient.mine.carleader

import androidx.fragment.app.Fragment

/**
 * 提供viewModels Fragment
 */
class ViewModelFragmentProvider1(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
