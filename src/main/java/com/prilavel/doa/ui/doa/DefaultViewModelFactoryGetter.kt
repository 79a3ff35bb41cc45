/*
 * Supplies the activity's default ViewModel provider factory each time it is invoked.
 */
package com.prilavel.doa.ui.doa

import androidx.activity.ComponentActivity

class DefaultViewModelFactoryGetter(private val activity: ComponentActivity) : Function0<Any?> {
    override fun invoke(): Any? {
        return activity.defaultViewModelProviderFactory
    }
}
