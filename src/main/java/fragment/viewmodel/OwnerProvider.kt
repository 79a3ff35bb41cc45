/*
 * Casts whatever the FragmentActivityProvider returns to a ViewModelStoreOwner on each call; a
 * result that is not an owner throws ClassCastException.
 */
package fragment.viewmodel

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(
    private val provider: FragmentActivityProvider,
    private val index: Int,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke()
            .let { owner ->
                return@let owner as ViewModelStoreOwner
            }
    }
}
