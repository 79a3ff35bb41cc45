package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Factory of the lazily resolved owner, falling back to the fragment's default factory. */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val viewModelsLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The lazy owner is only resolved when a factory is first needed.
        val owner = viewModelsLazy.value
        val factory = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            null
        }
        // A null from owners without defaults falls back to the fragment's factory, so invoke
        // never returns null.
        return factory ?: fragment.defaultViewModelProviderFactory
    }

}
