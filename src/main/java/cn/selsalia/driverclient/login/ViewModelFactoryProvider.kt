/*
 * Supplies the activity's default ViewModel factory, read fresh on each call.
 */
package cn.selsalia.driverclient.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
