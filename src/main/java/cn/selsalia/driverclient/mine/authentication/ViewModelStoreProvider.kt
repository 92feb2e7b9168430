/*
 * Returns the activity's ViewModelStore on each call, so ViewModels obtained through it share that
 * store's lifetime.
 */
package cn.selsalia.driverclient.mine.authentication

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
