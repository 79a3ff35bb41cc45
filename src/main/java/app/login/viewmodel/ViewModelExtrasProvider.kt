/*
 * Supplies CreationExtras for view model creation from a lazily resolved store owner. It returns
 * the owner's default extras when the owner offers them, and CreationExtras.Empty otherwise.
 */
package app.login.viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProvider(
    private val ownerProvider: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading value resolves the lazy owner at call time, so the owner must be available
        // whenever extras are requested.
        val owner = ownerProvider.value
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
