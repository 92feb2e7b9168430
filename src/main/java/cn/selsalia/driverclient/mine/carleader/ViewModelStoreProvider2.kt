/*
 * Returns the ViewModelStore of whatever owner the producer yields; the producer is called afresh
 * on every invoke.
 */
package cn.selsalia.driverclient.mine.carleader

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 提供viewModels Fragment的ViewModelStore
 */
class ViewModelStoreProvider2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
