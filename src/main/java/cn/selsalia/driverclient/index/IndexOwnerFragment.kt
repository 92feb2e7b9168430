/*
 * Producer function that returns the fragment given at construction on every call.
 */
package cn.selsalia.driverclient.index

import androidx.fragment.app.Fragment

class IndexFragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
