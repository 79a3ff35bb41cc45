/*
 * Keeps toolbar settings and callbacks in mutable fields, and build applies them to the views
 * found under the stored root: the title, back icon, firstIcon, secondIcon, thirdIcon and search
 * icon. The various set, bind and attach methods write these same fields, and show, initToolbar
 * and setup just call build. release unhooks the back listeners and drops the root, so build must
 * run after a root is set and before release.
 */
package toolbar

import android.view.View
import android.widget.TextView
import com.prilavel.babonnaeim.R

/**
 * Fills a screen's toolbar layout (toolbar_public / toolbar_public_new): title, back (key) icon,
 * an optional start icon, action text and search icon, and their click callbacks. The callers
 * name the root view and the callbacks in several ways; all of them set the same state.
 */
class ToolbarBuilder : Releasable {

    fun interface OnBackClickListener : toolbar.OnBackClickListener

    fun interface OnNavigationClick {
        fun onNavigationClick()
    }

    fun interface OnRightIconClickListener {
        fun onRightIconClick()
    }

    var view: View? = null
    var title: String? = null
    var homeEnabled: Boolean = true
    var showBackButton: Boolean = true
    var showBack: Boolean = true
    var setFragmentBackEnabled: Boolean = true
    var searchHint: String? = null
    var searchTitle: String? = null
    var startIcon: String? = null
    var actionTitle: String? = null
    var onBackClick: (() -> Unit)? = null
    var backListener: toolbar.OnBackClickListener? = null
    var toolbarBackListener: ToolbarBackListener? = null
    var onBackClickListener: toolbar.OnBackClickListener? = null
    var onNavigationClick: OnNavigationClick? = null
    var onClickSearch: OnSearchClickListener? = null
    var subTitle: String? = null
    var rightIcon: String? = null
    var rightIconDescription: String? = null
    var onRightIconClickListener: OnRightIconClickListener? = null
    var leftIconText: String? = null
    var rightIconText: String? = null
    var leftIconOnClick: (() -> Unit)? = null
    var rightIconOnClick: (() -> Unit)? = null
    private var actionClick: (() -> Unit)? = null
    private var keyIconClick: (() -> Unit)? = null

    @JvmName("setRootViewOf")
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

    fun attach(root: View) {
        view = root
    }

    fun setWrapper(root: View) {
        view = root
    }

    @JvmName("setTitleText")
    fun setTitle(text: String?) {
        title = text
    }

    /**
     * Only showBackButton changes here. showBack and homeEnabled keep their values and still
     * control whether the back icon shows.
     */
    fun setShowKeyIcon(show: Boolean) {
        showBackButton = show
    }

    @JvmName("setStartIconText")
    fun setStartIcon(text: String?) {
        startIcon = text
    }

    @JvmName("setActionTitleText")
    fun setActionTitle(text: String?) {
        actionTitle = text
    }

    fun setActionClickListener(listener: () -> Unit) {
        actionClick = listener
    }

    fun setKeyIconClickListener(listener: () -> Unit) {
        keyIconClick = listener
    }

    fun setContentView(root: View) {
        view = root
    }

    fun show(): Releasable = build()

    fun initToolbar(): Releasable = build()

    fun setup(): Releasable = build()

    fun build(): Releasable {
        // If no root is set, no view is touched and the builder is returned as it is.
        val root = view ?: return this
        val titleView = root.findViewById<View>(R.id.header_title)
        if (titleView is TextView && title != null) {
            titleView.text = title
        }
        // backFI is tried first, then header_action_navigation_back. The search icon below uses
        // the same kind of fallback between two ids.
        val back = root.findViewById<View>(R.id.backFI) ?: root.findViewById<View?>(R.id.header_action_navigation_back)
        if (back != null) {
            // The back icon is visible only when all three flags are true. For example,
            // setShowKeyIcon(false) hides it even when homeEnabled is true.
            back.visibility = if (showBackButton && showBack && homeEnabled) View.VISIBLE else View.GONE
            back.setOnClickListener { onBack() }
        }
        val first = root.findViewById<View>(R.id.firstIcon)
        if (first is TextView) {
            first.visibility = if (startIcon != null) View.VISIBLE else View.GONE
            first.text = startIcon
        }
        val action = root.findViewById<View>(R.id.secondIcon)
        if (action is TextView) {
            action.visibility = if (actionTitle != null) View.VISIBLE else View.GONE
            action.text = actionTitle
            action.setOnClickListener { actionClick?.invoke() }
        }
        val right = root.findViewById<View>(R.id.thirdIcon)
        // rightIcon takes priority over rightIconText. If both are null, the icon is hidden.
        val rightText = rightIcon ?: rightIconText
        if (right is TextView) {
            right.visibility = if (rightText != null) View.VISIBLE else View.GONE
            right.text = rightText
            right.contentDescription = rightIconDescription
            right.setOnClickListener {
                onRightIconClickListener?.onRightIconClick()
                rightIconOnClick?.invoke()
            }
        }
        // This runs after the startIcon step, so leftIconText replaces startIcon on firstIcon and
        // also gives it a click listener.
        if (leftIconText != null && first is TextView) {
            first.visibility = View.VISIBLE
            first.text = leftIconText
            first.setOnClickListener { leftIconOnClick?.invoke() }
        }
        val search = root.findViewById<View>(R.id.searchIcon) ?: root.findViewById<View?>(R.id.header_action_search)
        if (search != null) {
            // The search icon is shown only when onClickSearch is set.
            search.visibility = if (onClickSearch != null) View.VISIBLE else View.GONE
            search.setOnClickListener { onClickSearch?.onSearchClick() }
        }
        return this
    }

    override fun release() {
        // Both back ids are cleared because build may have used either one. The other click
        // listeners stay on their views.
        view?.findViewById<View>(R.id.backFI)?.setOnClickListener(null)
        view?.findViewById<View>(R.id.header_action_navigation_back)?.setOnClickListener(null)
        view = null
    }

    /**
     * Every back callback that is set runs, in this order. If several are set under the different
     * names, each one fires once per click.
     */
    private fun onBack() {
        onBackClick?.invoke()
        backListener?.onBackClick()
        toolbarBackListener?.onToolbarBackClick()
        onBackClickListener?.onBackClick()
        onNavigationClick?.onNavigationClick()
        keyIconClick?.invoke()
    }
}
