package cn.selsalia.driverclient.mine.carleader

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the owner returned by [ownerProducer].
 */
public class SearchFragmentViewModelStoreProducer2(private val ownerProducer: () -> ViewModelStoreOwner) :
  () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    // Calls ownerProducer on every invocation and returns that owner's store.
    return ownerProducer().viewModelStore
  }
}
