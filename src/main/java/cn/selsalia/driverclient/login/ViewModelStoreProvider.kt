/*
 * Supplies the activity's ViewModelStore, read fresh on each call.
 */
package cn.selsalia.driverclient.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
