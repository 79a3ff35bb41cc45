package fragment.viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the owner's default creation extras, or empty extras when the owner has no default factory.
 */
class DefaultCreationExtrasProvider(private val lazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The owner is resolved on the first call. An owner without a default factory yields empty
        // extras, never null.
        return lazy.value.let { owner ->
            return@let (owner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
