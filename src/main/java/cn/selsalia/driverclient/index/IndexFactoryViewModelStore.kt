/*
 * Returns the ViewModelStore of whatever owner ownerProducer yields, calling the producer each
 * time.
 */
package cn.selsalia.driverclient.index

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class IndexFactoryViewModelStore(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer()
            .viewModelStore
    }
}
