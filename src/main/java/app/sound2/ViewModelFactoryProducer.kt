package app.sound2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Falls back to the fragment's own factory when the owner provides none
fun Fragment.viewModelFactoryProducer(owner: Lazy<ViewModelStoreOwner>): () -> ViewModelProvider.Factory = {
    val storeOwner = owner.value
    val factory = storeOwner as? HasDefaultViewModelProviderFactory
    factory?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
}
