/*
 * Supplies the view-model store of a fixed activity as a no-argument function; every selector
 * value, in the range 0 to 4 or not, returns the same activity.viewModelStore.
 */
package com.prilavel.doa.ui.doa

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity,
    private val selector: Int,
) : Function0<ViewModelStore> {

    private fun provideStore(): ViewModelStore =
        when (selector) {
            0 -> activity.viewModelStore
            1 -> activity.viewModelStore
            2 -> activity.viewModelStore
            3 -> activity.viewModelStore
            4 -> activity.viewModelStore
            else -> activity.viewModelStore
        }

    override fun invoke(): ViewModelStore = provideStore()
}
