/*
 * Returns the given activity's ViewModelStore on each call, usable wherever a () -> ViewModelStore
 * is expected.
 */
package cn.selsalia.driverclient.mine.authentication

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class AuthenticationActivityViewModelStore(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
