/*
 * Returns the wrapped fragment on every call, as an owner producer.
 */
package cn.selsalia.driverclient.mine.mycar

import androidx.fragment.app.Fragment

class ViewModelsDefaultFragment4(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke() = thisViewModels
}
