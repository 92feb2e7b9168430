/*
 * Picks a ViewModel factory lazily on each invoke, preferring the default factory of whatever
 * ownerProducer returns.
 */
package cn.selsalia.driverclient.index

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class IndexFragmentViewModelsFactoryProducer(private val ownerProducer: () -> Any?, private val thisViewModels: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        val factoryPromise = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory

        // An owner that is null or has no default factory falls back to the fragment's own
        // factory.
        return factoryPromise ?: thisViewModels.defaultViewModelProviderFactory
    }
}
