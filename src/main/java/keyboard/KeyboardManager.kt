/*
 * Shows and hides the soft keyboard through the view's InputMethodManager. Hiding uses the view's
 * window token. Showing first gives the view focus, then asks for an implicit keyboard.
 */
package keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard.
 */
class KeyboardManager @JvmOverloads constructor(val context: Context? = null) {

    fun hideKeyboard(activity: Activity) {
        // With no focused view, a new View is created. It is attached to no window, so it has no
        // window token.
        val view = activity.currentFocus ?: View(activity)
        hideKeyboard(view)
    }

    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        // Focus comes first so the keyboard has a view to type into.
        view.requestFocus()
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Same as showKeyboard, and hideKeyboardForView below is the same as hideKeyboard.
     */
    fun showKeyboardForView(view: View) = showKeyboard(view)

    fun hideKeyboardForView(view: View) = hideKeyboard(view)
}
