/*
 * Same as ViewModelFactoryProvider: returns the activity's default ViewModel factory each time it
 * is invoked.
 */
package cn.selsalia.driverclient.mine.authentication

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryProvider2(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
