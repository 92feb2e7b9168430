/*
 * Supplies the activity's ViewModelStore on demand, scoping ViewModels obtained through it to that
 * activity.
 */
package cn.selsalia.driverclient.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SelectCarViewModelStore2(private val activity: ComponentActivity) :
    (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
