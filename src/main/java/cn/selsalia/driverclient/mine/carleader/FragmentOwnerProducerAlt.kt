package cn.selsalia.driverclient.mine.carleader

import androidx.fragment.app.Fragment

/**
 * Owner producer for view models: the fragment itself.
 */
class FragmentOwnerProducerAlt(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always yields the same fragment passed to the constructor.
     */
    override fun invoke(): Fragment = fragment
}
