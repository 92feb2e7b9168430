/*
 * Returns the activity's ViewModelStore each time it is called, as a function object for
 * store-supplying lambdas.
 */
package cn.selsalia.driverclient.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class StoreProvider1(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
