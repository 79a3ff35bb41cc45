/*
 * Yields the lazily resolved owner's default creation extras when it provides them, otherwise
 * CreationExtras.Empty. Reading owner.value here forces the Lazy.
 */
package app.ticket.lambda

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelExtrasLambda(val owner: Lazy<ViewModelStoreOwner>): Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
