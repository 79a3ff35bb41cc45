/*
 * Produces ViewModel creation extras from a lazily resolved store owner, falling back to empty
 * extras when the owner has no default factory support.
 */
package ixvovia

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Supplies the creation extras of the lazily resolved owner, or empty extras.
 */
class ViewModelExtrasProducer(
    val viewModelLazy: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras =
        viewModelLazy.value
            .let {
                // Reading value resolves the lazy owner on first use.
                if (it is HasDefaultViewModelProviderFactory)
                    it.defaultViewModelCreationExtras
                else
                    CreationExtras.Empty
            }
}
