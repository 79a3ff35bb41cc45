/*
 * Returns the activity's default ViewModel provider factory whenever it is invoked as a
 * no-argument function.
 */
package com.prilavel.search.ui.activity

import androidx.activity.ComponentActivity

class ActivityDefaultFactoryGetter(
    private val activity: ComponentActivity,
) : () -> Any? {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
