/*
 * Supplies the activity's default ViewModel factory as a lambda, reading it on each call instead
 * of caching it.
 */
package cn.selsalia.driverclient.waybill

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactorySupplier(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
