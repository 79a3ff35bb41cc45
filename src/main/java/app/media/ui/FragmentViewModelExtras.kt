/*
 * Gives creation extras for a lazily resolved owner. These are the owner's default extras when it
 * has a default factory, and CreationExtras.Empty otherwise.
 */
package app.media.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentViewModelExtras(
    private val viewModelLazy: Lazy<ViewModelStoreOwner?>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The first read resolves the lazy.
        val owner = viewModelLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
