/*
 * Returns the view model store of a lazily resolved owner; the first call forces the Lazy to
 * create it.
 */
package fragment.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>, private val index: Int) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return lazy.value
            .viewModelStore
    }
}
