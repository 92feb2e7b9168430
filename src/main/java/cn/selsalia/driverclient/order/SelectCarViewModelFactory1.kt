/*
 * Supplies the activity's default ViewModel factory on demand, in the factory-producer shape a
 * lazy ViewModel lookup takes.
 */
package cn.selsalia.driverclient.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SelectCarViewModelFactory1(private val activity: ComponentActivity) :
    (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
