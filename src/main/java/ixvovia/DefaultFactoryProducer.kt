/*
 * Produces the ViewModel factory for a lazily resolved store owner. It uses the owner's own
 * default factory when it offers one, else the fragment's default factory.
 */
package ixvovia

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Supplies the owner's default factory, falling back to the fragment's.
 */
class DefaultFactoryProducer(
    val fragment: Fragment,
    val viewModelLazy: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    /**
     * Reading value resolves the lazy owner on first use.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (viewModelLazy.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
