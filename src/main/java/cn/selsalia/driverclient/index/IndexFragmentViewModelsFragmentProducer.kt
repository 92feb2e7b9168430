/*
 * Returns the same given fragment on every call, as a function value.
 */
package cn.selsalia.driverclient.index

import androidx.fragment.app.Fragment

class IndexFragmentViewModelsFragmentProducer(private val thisViewModels: Fragment) :
    () -> Fragment  {
    override fun invoke(): Fragment = thisViewModels
}
