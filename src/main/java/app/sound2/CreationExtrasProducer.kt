/*
 * Builds a lambda that resolves the lazy owner only when invoked, returning its default creation
 * extras or CreationExtras.Empty when it provides no default factory.
 */
package app.sound2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

fun creationExtrasProducer(owner: Lazy<ViewModelStoreOwner>): () -> CreationExtras = {
    val storeOwner = owner.value
    val factory = storeOwner as? HasDefaultViewModelProviderFactory
    factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
