/*
 * Each invoke re-runs ownerProducer, so the owner is resolved when a factory is requested rather
 * than when this object is built.
 */
package cn.selsalia.driverclient.mine.carleader

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default factory, falling back to the fragment's default factory.
 */
public class SearchFragmentViewModelFactoryProducer3(
  private val ownerProducer: () -> ViewModelStoreOwner,
  private val viewModelsFragment: Fragment
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // A failed safe cast gives null instead of throwing, which routes to the fragment's own
    // default factory below.
    val created = (ownerProducer() as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelProviderFactory
    return if (created != null) {
      created
    } else {
      viewModelsFragment.defaultViewModelProviderFactory
    }
  }
}
