package app.viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** CreationExtras of the lazily resolved owner, or empty extras when it has no defaults. */
class ViewModelExtrasProvider(
    private val viewModelsLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner is resolved on first invoke rather than at construction, so lookup waits until
        // a view model is requested.
        val owner = viewModelsLazy.value
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // Owners without defaults contribute no extras.
            CreationExtras.Empty
        }
        return extras
    }
}
