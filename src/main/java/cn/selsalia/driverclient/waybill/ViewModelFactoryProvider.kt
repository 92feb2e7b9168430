/*
 * Returns the activity's defaultViewModelProviderFactory on each call, so the factory is read when
 * invoked rather than when this object is built.
 */
package cn.selsalia.driverclient.waybill

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        activity.defaultViewModelProviderFactory.let { factory ->
            return factory
        }
    }
}
