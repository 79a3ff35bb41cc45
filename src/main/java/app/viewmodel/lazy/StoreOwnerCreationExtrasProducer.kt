/*
 * Supplies CreationExtras for a lazily resolved store owner. It returns the owner's default extras
 * when the owner implements HasDefaultViewModelProviderFactory, and otherwise
 * CreationExtras.Empty.
 */
package app.viewmodel.lazy

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class StoreOwnerCreationExtrasProducer(val storeOwnerProducer: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading value resolves the lazy owner here.
        val storeOwner = this.storeOwnerProducer.value
        val owner = storeOwner as? HasDefaultViewModelProviderFactory
        return if (owner != null) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
