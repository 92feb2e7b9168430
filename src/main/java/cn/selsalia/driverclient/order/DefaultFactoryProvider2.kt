/*
 * Returns the activity's default ViewModel factory each time it is called, as a function object
 * for code that expects a factory-supplying lambda.
 */
package cn.selsalia.driverclient.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider2(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
