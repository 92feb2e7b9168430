package cn.selsalia.driverclient.mine.carleader

import androidx.fragment.app.Fragment

/**
 * Owner producer for view models: the fragment itself.
 */
class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    /**
     * Every call returns the constructor's fragment, so produced owners are identical.
     */
    override fun invoke(): Fragment = fragment
}
