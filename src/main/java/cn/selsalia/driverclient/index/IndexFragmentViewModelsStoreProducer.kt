/*
 * Gets the ViewModelStore of whatever ownerProducer returns; an owner that is not a
 * ViewModelStoreOwner makes the cast throw.
 */
package cn.selsalia.driverclient.index

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class IndexFragmentViewModelsStoreProducer(private val ownerProducer: () -> Any?) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
