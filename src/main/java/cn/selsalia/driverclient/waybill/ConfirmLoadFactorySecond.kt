/*
 * Returns the activity's default ViewModel factory, read again on each invoke, as a () -> Factory
 * function object.
 */
package cn.selsalia.driverclient.waybill

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ConfirmLoadFactorySecond(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
