/*
 * Builds one SearchActivity helper per call. Kind 0 gives a KeyboardManager, and any other kind
 * gives SearchDependencies built with the activity's support fragment manager.
 */
package com.prilavel.search.ui.activity

import com.prilavel.search.adapter.SearchDependencies
import keyboard.KeyboardManager

// Lazily creates SearchActivity helpers; kind selects which one.
class SearchActivityFactory(
    private val activity: SearchActivity,
    private val kind: Int,
) : () -> Any? {

    /**
     * Each call constructs a new object and nothing is cached here, so any reuse is up to the
     * caller.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                KeyboardManager(activity)
            }

            else -> {
                SearchDependencies(
                    activity,
                    activity.supportFragmentManager,
                )
            }
        }
    }
}
