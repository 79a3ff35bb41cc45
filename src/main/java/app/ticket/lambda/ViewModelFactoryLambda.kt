/*
 * Chooses a ViewModelProvider.Factory: the owner's default factory when the lazily resolved owner
 * supplies one, otherwise the fragment's own default factory.
 */
package app.ticket.lambda

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelFactoryLambda(
    val self: Fragment,
    val owner: Lazy<ViewModelStoreOwner>
): Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val ownerProducer2 = owner
        // Reading value initializes the Lazy on the first call, and later calls reuse that same
        // owner.
        return (ownerProducer2.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: self.defaultViewModelProviderFactory
    }
}
