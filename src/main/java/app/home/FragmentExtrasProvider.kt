package app.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** CreationExtras of the lazily resolved owner, or empty extras when it has no defaults. */
class FragmentExtrasProvider(
    private val viewModelsLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner is resolved only on first invoke.
        val owner = viewModelsLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // Owners without defaults yield extras with no entries.
            CreationExtras.Empty
        }
    }
}
