/*
 * Reads the activity's viewModelStore each time it is invoked, deferring the lookup until a caller
 * asks for it.
 */
package cn.selsalia.driverclient.waybill

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        activity.viewModelStore.let { viewModelStore ->
            return viewModelStore
        }
    }
}
