package cn.selsalia.driverclient.mine.carleader

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the view model store of the produced owner.
 */
class ViewModelStoreFromOwnerAlt(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // A null owner or one that is not a ViewModelStoreOwner makes this cast throw.
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
