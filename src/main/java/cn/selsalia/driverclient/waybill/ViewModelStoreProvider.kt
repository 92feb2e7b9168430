/*
 * Returns the activity's viewModelStore on each call, so the store is read at call time rather
 * than at construction.
 */
package cn.selsalia.driverclient.waybill

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        activity.viewModelStore.let { viewModelStore ->
            return viewModelStore
        }
    }
}
