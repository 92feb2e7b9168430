/*
 * Looks up a ViewModelProvider.Factory lazily, calling ownerProducer again on every invoke rather
 * than at construction.
 */
package cn.selsalia.driverclient.mine.carleader

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * Uses the owner's default factory, falling back to the fragment's.
 */
class ViewModelFactoryFromOwner(
    private val ownerProducer: () -> Any?,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // A null owner, or one without HasDefaultViewModelProviderFactory, gives null here, so the
        // fragment's own factory is used.
        return when (val owner = ownerProducer()) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
            else -> null
        } ?: fragment.defaultViewModelProviderFactory
    }
}
