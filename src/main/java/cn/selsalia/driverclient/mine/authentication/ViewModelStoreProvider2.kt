/*
 * Same as ViewModelStoreProvider: returns the activity's ViewModelStore each time it is invoked.
 */
package cn.selsalia.driverclient.mine.authentication

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProvider2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
