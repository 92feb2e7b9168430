/*
 * Returns the ViewModelStore of the owner the producer yields on each call; any other result, null
 * included, makes the cast throw.
 */
package cn.selsalia.driverclient.mine.mycar

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreFromOwnerThird(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStore {
    override fun invoke() = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
