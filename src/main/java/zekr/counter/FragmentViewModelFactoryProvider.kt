/*
 * Picks the view-model factory for a lazily resolved store owner: the owner's own default factory
 * when it has one, otherwise the fragment's.
 */
package zekr.counter

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelFactoryProvider(
    private val fragment: Fragment, private val viewModelLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {

        override fun invoke(): ViewModelProvider.Factory {
            // The owner is resolved only when a factory is asked for, not when this provider is
            // built.
            val storeOwner = viewModelLazy.value
            val default = (storeOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
            return default ?:fragment.defaultViewModelProviderFactory
        }
}
