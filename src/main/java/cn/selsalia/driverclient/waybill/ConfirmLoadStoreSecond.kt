/*
 * Returns the activity's ViewModelStore on each invoke, as a function object.
 */
package cn.selsalia.driverclient.waybill

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ConfirmLoadStoreSecond(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
