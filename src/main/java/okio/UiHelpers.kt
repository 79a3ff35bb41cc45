package okio

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.MutableLiveData

/**
 * The app's small view, LiveData and result helpers (not part of Okio).
 */
object UiHelpers {

    /** Hides the view (GONE). */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Shows the view. */
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Hides the view, keeping its place in the layout (INVISIBLE). */
    @JvmStatic
    fun makeInvisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    /** True for the code a timed-out request gets (700). */
    @JvmStatic
    fun isTimeoutCode(code: Int): Boolean = code == 700

    /** Hides the soft keyboard of the activity's focused view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: View(activity)
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Sets the text only when it differs, so the cursor stays where it is while the user types. */
    @JvmStatic
    fun setTextIfChanged(editText: EditText, value: Any?) {
        val text = value?.toString() ?: ""
        if (editText.text.toString() != text) {
            editText.setText(text)
        }
    }

    /** Replaces the LiveData's value with update applied to it. */
    @JvmStatic
    fun <T> update(liveData: MutableLiveData<T>, update: (T) -> T) {
        @Suppress("UNCHECKED_CAST")
        liveData.value = update(liveData.value as T)
    }
}
