package toolbar

import android.view.View
import android.widget.TextView
import com.prilavel.babonnaeim.R

/**
 * Fills a screen's toolbar layout (toolbar_public / toolbar_public_new): title text and back
 * button. The root view is given under several setter names by the callers.
 */
class ToolbarBuilder {

    fun interface OnBackClickListener {
        fun onBackClick()
    }

    fun interface OnNavigationClick {
        fun onNavigationClick()
    }

    var view: View? = null
    var title: String? = null
    var homeEnabled: Boolean = true
    var showBackButton: Boolean = true
    var onBackClick: (() -> Unit)? = null
    var backListener: (() -> Unit)? = null
    var toolbarBackListener: ToolbarBackListener? = null
    var onBackClickListener: OnBackClickListener? = null
    var onNavigationClick: OnNavigationClick? = null

    fun setView(root: View) {
        view = root
    }

    fun setRootView(root: View) {
        view = root
    }

    fun setToolbarView(root: View) {
        view = root
    }

    fun bindView(root: View) {
        view = root
    }

    fun initToolbarView(root: View) {
        view = root
    }

    fun setup(): ToolbarBuilder = build()

    fun build(): ToolbarBuilder {
        val root = view ?: return this
        val titleView = root.findViewById<View>(R.id.headerTitle) ?: root.findViewById(R.id.header_title)
        if (titleView is TextView && title != null) {
            titleView.text = title
        }
        val back = root.findViewById<View>(R.id.backFI) ?: root.findViewById(R.id.header_action_navigation_back)
        if (back != null) {
            back.visibility = if (showBackButton && homeEnabled) View.VISIBLE else View.GONE
            back.setOnClickListener { onBack() }
        }
        return this
    }

    private fun onBack() {
        onBackClick?.invoke()
        backListener?.invoke()
        toolbarBackListener?.onToolbarBackClick()
        onBackClickListener?.onBackClick()
        onNavigationClick?.onNavigationClick()
    }
}
