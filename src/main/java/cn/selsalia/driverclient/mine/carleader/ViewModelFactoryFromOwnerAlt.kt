/*
 * Returns a ViewModelProvider.Factory each time it is invoked, asking the freshly produced owner
 * first.
 */
package cn.selsalia.driverclient.mine.carleader

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * Uses the owner's default factory, falling back to the fragment's.
 */
class ViewModelFactoryFromOwnerAlt(
    private val ownerProducer: () -> Any?,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The safe cast gives null for a null owner or one lacking
        // HasDefaultViewModelProviderFactory, so the Elvis falls back to the fragment's factory.
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
