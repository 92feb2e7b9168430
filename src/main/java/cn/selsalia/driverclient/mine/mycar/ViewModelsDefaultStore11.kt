/*
 * Returns the ViewModelStore of the owner that ownerProducer yields, calling the producer again on
 * each invoke.
 */
package cn.selsalia.driverclient.mine.mycar

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefaultStore11(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
