/*
 * Reads the activity's defaultViewModelProviderFactory each time it is invoked, deferring the
 * lookup until the caller needs a factory.
 */
package cn.selsalia.driverclient.waybill

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider2(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        activity.defaultViewModelProviderFactory.let { factory ->
            return factory
        }
    }
}
