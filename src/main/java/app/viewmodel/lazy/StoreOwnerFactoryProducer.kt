/*
 * Chooses a ViewModelProvider.Factory for a lazily resolved store owner. It uses the owner's
 * default factory when the owner implements HasDefaultViewModelProviderFactory, and otherwise the
 * fragment's own default factory.
 */
package app.viewmodel.lazy

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerFactoryProducer(
    val fragment: Fragment, val storeOwnerProducer: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        val storeOwner = this.storeOwnerProducer.value
        val asHasDefaultViewModelProviderFactory = storeOwner as? HasDefaultViewModelProviderFactory
        val defaultViewModelProviderFactory =
            asHasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
        // An owner without a default factory, such as a bare ViewModelStoreOwner, falls back to
        // the fragment's factory.
        return defaultViewModelProviderFactory ?: this.fragment.defaultViewModelProviderFactory
    }
}
