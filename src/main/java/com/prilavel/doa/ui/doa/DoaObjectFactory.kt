/*
 * Builds one of four helpers for a DoaActivity, selected by the type code, and creates a new
 * instance on each invoke. Code 0 ties the toolbar handler to the layout root and its
 * fullscreen-undo view, code 1 makes a keyboard manager, code 2 animates the current view, and any
 * other code yields the activity helper.
 */
package com.prilavel.doa.ui.doa

import app.doa.helper.DoaActivityHelper
import app.doa.view.DoaToolbarAnimator
import app.doa2.DoaToolbarHandler
import keyboard.KeyboardManager

class DoaObjectFactory(private val type: Int, private val activity: DoaActivity) : Function0<Any?> {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val binding = activity.binding.layoutDoa
                val root = binding.root
                val actionUndoFullscreen = binding.actionUndoFullscreen
                DoaToolbarHandler(activity, root, actionUndoFullscreen, activity)
            }
            1 -> activity.let { KeyboardManager(it) }
            2 -> activity.currView.let { DoaToolbarAnimator(activity, it, activity) }
            else -> {
                DoaActivityHelper(activity)
            }
        }
    }
}
