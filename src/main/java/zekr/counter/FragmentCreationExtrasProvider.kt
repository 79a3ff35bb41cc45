/*
 * Lazily resolves a view-model store owner and returns that owner's default creation extras,
 * falling back to empty extras.
 */
package zekr.counter

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProvider(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val storeOwner = viewModelLazy.value
        val hasExtra = storeOwner as? HasDefaultViewModelProviderFactory
        // An owner that does not offer defaults yields CreationExtras.Empty rather than null.
        return hasExtra?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
