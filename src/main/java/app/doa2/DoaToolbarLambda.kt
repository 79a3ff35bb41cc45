/*
 * Maps an action code to a callable: kind 0 returns a KeyboardManager built from the owner's
 * context; other kinds run invoke2, which enters search mode or forwards to an owner callback, and
 * return Unit.
 */
package app.doa2

import keyboard.KeyboardManager
import okio.UiHelpers

class DoaToolbarLambda(
    val owner: DoaToolbarHandler,
    val kind: Int,
) : () -> Any {

    public override operator fun invoke(): Any = when (kind) {
        0 -> KeyboardManager(owner.context)
        else -> {
            invoke2()
            Unit
        }
    }

    fun invoke2() {
        when (kind) {
            1 -> {
                UiHelpers.hide(owner.toolbarBinding.groupMain)
                UiHelpers.show(owner.toolbarBinding.includeSearch.root)
                // The flag is set before the callback, so the callback sees search mode active.
                owner.isSearchMode = true
                owner.callbacks.onSearchMenuItemClicked()
            }

            2 -> {
                owner.callbacks.manageRotateScreen()
            }

            3 -> {
                owner.callbacks.manageBookmarkDoa()
            }

            4 -> {
                owner.callbacks.manageFullScreenToolBar()
            }

            else -> {
                owner.callbacks.manageSupportClicked()
            }
        }
    }
}
