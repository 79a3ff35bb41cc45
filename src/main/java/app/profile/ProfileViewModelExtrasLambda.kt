/*
 * Resolves the owner lazily on each call and returns its default CreationExtras when it supplies a
 * default factory; otherwise it returns CreationExtras.Empty.
 */
package app.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ProfileViewModelExtrasLambda(private val viewModelOwnerProvider: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = viewModelOwnerProvider.value
        return owner.takeIf { it is HasDefaultViewModelProviderFactory }?.let {
            (it as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } ?: CreationExtras.Empty
    }
}
