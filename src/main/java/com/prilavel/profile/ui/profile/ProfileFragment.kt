/*
 * Shows a profile screen whose rows are enabled or dimmed by login state, plus a subscription area
 * that holds a WebView page, a browser hand-off or an error panel with a retry button. setupView
 * wires everything once the view exists. It reads the launch action from the arguments, prepares
 * the progress dialog, attaches click listeners, subscribes to the view model's login,
 * subscription and logout LiveData and then requests the login state. onStart requests that state
 * again each time the fragment starts. Logout passes through a confirmation dialog and a
 * connectivity check before reaching the view model, with a non-cancellable progress dialog shown
 * meanwhile.
 */
package com.prilavel.profile.ui.profile

import android.content.Intent
import android.text.Layout
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.ApiClientBase
import com.bumptech.glide.PermissionEventUtils
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.FragmentProfileBinding
import com.prilavel.babonnaeim.databinding.LayoutProfileSubscriptionBinding
import com.prilavel.base.DialogCallback
import com.prilavel.base.InternetDialog
import com.prilavel.base.mvvm.MultiWebViewClient
import com.prilavel.download.ui.activity.DownloadActivity
import com.prilavel.telralor.ui.TelralorActivity
import com.prilavel.note.ui.NoteActivity
import com.prilavel.payment.PaymentActivity
import com.prilavel.personalInfo.ui.PersonalInfoFragment
import com.prilavel.setting.ui.SettingActivity
import com.prilavel.support.ui.SupportActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import okio.UiHelpers
import util.FragmentSwitchListener
import f5.NetworkUtils
import drawable.TextIconDrawable
import app.dialog.BehaviorDialog
import app.dialog.BehaviorDialogListener
import app.dialog.LoadingDialog
import app.profile.LoadingController
import app.profile.ProfileFragmentObserverLambda
import app.dialog.NoInternetListener
import app.navigation3.DeepLinkTarget
import app.reminder2.LicenseUtils
import app.core.AppLinkHandler
import app.core.AppSettings
import app.core.StorageHelper
import payment.purchase.PaymentDeepLinkHandler
import toolbar.ToolbarBuilder
import payment2.ProductConsumeState
import scope.ModuleScope
import action.ProfileAction
import app.ui.state.ErrorModel
import app.webview.WebViewState

/**
 * The four listener interfaces let the logout confirmation dialog, the internet dialog and
 * fragment switching call back into this fragment, and the Hilt entry point is what fills the
 * injected customWebView field.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment<ProfileViewModel>(),
    NoInternetListener,
    FragmentSwitchListener,
    BehaviorDialogListener,
    DialogCallback {
    companion object {
        /**
         * Argument key whose string value setupListeners compares with the consume action, to open
         * that section automatically on launch.
         */
        const val PROFILE_ACTION_KEY = "PROFILE_ACTION_KEY"

        /** The progress dialog's cancel does nothing (it can't be cancelled by the user). */
        @JvmStatic
        fun onProgressDialogCancel(dialog: android.content.DialogInterface?) {
        }
    }

    /**
     * The owner is the host activity, not this fragment, so the view model and its LiveData
     * outlive this fragment's view and are shared by anything that asks with the same owner.
     */
    val profileViewModel: ProfileViewModel by viewModels(ownerProducer = { requireActivity() })
    private lateinit var progressDialog: LoadingDialog
    lateinit var binding: FragmentProfileBinding
    /**
     * Starts as the no-action value. initBundle replaces it only when arguments exist, so a bundle
     * without the key sets it to the empty string rather than keeping NO_ACTION.
     */
    private var uriAction: String = ProfileAction.NO_ACTION.value
    /**
     * Shared WebView state supplied by Hilt. manageShowingWebViewUrl resets its loaded flag and
     * points its controller and webView at this fragment before each load.
     */
    @Inject
    lateinit var customWebView: WebViewState
    /**
     * Found from currView at the start of setupView, so every method that touches it must run
     * after that.
     */
    lateinit var webViewContainer: LinearLayout

    /**
     * Guards addWebView so the WebView is inflated and attached at most once for this fragment
     * instance.
     */
    private var isWebViewAdded: Boolean = false
    /**
     * Assigned only in addWebView. manageShowingWebViewUrl reads it, so loading a URL before
     * addWebView has run throws for an uninitialised lateinit.
     */
    private lateinit var webView: WebView

    /**
     * Lazy because requireActivity only works once the fragment is attached. The dialog is built
     * on first use and reused afterwards.
     */
    private val selectInternetDialog: InternetDialog by lazy {
        InternetDialog(
            requireActivity()
        )
    }
    private val logoutConfirmationDialog: BehaviorDialog by lazy { BehaviorDialog(requireActivity()) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile
    }

    /**
     * Inflates the WebView layout with no parent and adds only the found WebView to the container.
     * Whether or not it was already added, the container ends up INVISIBLE, so it keeps its space
     * on screen while showing nothing.
     */
    fun addWebView() {
        if (!isWebViewAdded) {
            val inflater = layoutInflater
            webView = inflater.inflate(R.layout.layout_profile_web_view, null, false)
                .findViewById(R.id.wvSubscription)

            webViewContainer.addView(webView)
            isWebViewAdded = true
        }
        webViewContainer.visibility = View.INVISIBLE
    }

    /**
     * Builds a consume checker for the activity with loading enabled and a ModuleScope listener,
     * then starts the check. This method neither waits for nor reads the result.
     */
    private fun checkUserHaveNotConsumedProduct() {
        ProductConsumeState(requireActivity(), requireActivity()).apply {
            enableLoading = true
            listener = ModuleScope()
            checkProductConsume()
        }
    }

    /**
     * Hides the retry button, blanks the error icon and message texts and makes the container
     * invisible. Unlike manageSubscriptionError, it does not change the error group's own
     * visibility.
     */
    fun clearWebViewErrors() {
        binding.layoutSubscription.apply {
            UiHelpers.hide(btnSubscriptionErrorRetry)
            tvSubscriptionError.text = ""
            fiSubscriptionError.text = ""
            UiHelpers.makeInvisible(webViewContainer)
        }
    }

    /**
     * Order matters here. The container must be found first, and initBundle must come before
     * setupListeners because setupListeners may click the consume row based on uriAction. The
     * observers are registered before the login state is requested. showProductConsume runs last
     * and may remove the consume row afterwards.
     */
    override fun setupView() {
        webViewContainer = currView.findViewById(R.id.webViewContainer)
        initBundle()
        setupProgressDialog()
        setupListeners()
        observeLoginState()
        observeSubscriptionState()
        observeLogoutState()
        profileViewModel.getLoginState()
        setupToolbar()
        showProductConsume()
    }

    /**
     * progressDialog is lateinit, so this throws if setupProgressDialog has not run.
     */
    fun dismissProgressDialog() {
        progressDialog.dismiss()
    }

    /**
     * Sets the retry button's end drawable. A non-null string resource is drawn as a centred glyph
     * in the icon typeface, at text size 22, in the static white colour, with 20 px padding. A
     * null resource leaves btn null, so the second branch removes all compound drawables. The !!
     * throws if the colour state list cannot be resolved.
     */
    private fun getButtonDrawable(@StringRes drawableRes: Int?) {
        var btn: TextView? = null
        drawableRes?.let { res ->
            val typeFace = ApiClientBase.iconTypeface()
            val textDrawable = TextIconDrawable(requireActivity()).apply {
                setAlignment(Layout.Alignment.ALIGN_CENTER)
                setTypeface(typeFace)
                setTextSize(22f)
                setText(requireActivity().getString(res))
                setTextColor(ContextCompat.getColorStateList(
                    requireActivity(),
                    R.color.white_static_color
                )!!)

            }

            btn = binding.layoutSubscription.btnSubscriptionErrorRetry.apply {
                setCompoundDrawablesWithIntrinsicBounds(null, null, textDrawable, null)
                compoundDrawablePadding = 20
            }
        }

        if (btn == null) {
            binding.layoutSubscription.btnSubscriptionErrorRetry.setCompoundDrawables(
                null,
                null,
                null,
                null
            )
        }
    }

    override fun getViewModel(): ProfileViewModel {
        return profileViewModel
    }

    /**
     * Stores the new binding in the binding field as a side effect. Every binding access elsewhere
     * relies on this having been called first.
     */
    override fun getBindView(): ViewBinding {
        binding = FragmentProfileBinding.inflate(layoutInflater)
        return binding
    }


    private fun initBundle() {
        arguments?.getString(PROFILE_ACTION_KEY, "")?.let {
            uriAction = it
        }
    }

    /**
     * Only asks for confirmation. Because the dialog's listener is this fragment, the actual
     * logout happens in behaviorDialogConfirmPressed.
     */
    private fun logout() {
        logoutConfirmationDialog.apply {
            setContent(
                requireContext().getString(R.string.logout_message),
                getString(R.string.exit)
            )
            listener = this@ProfileFragment
            mode = 0
            show2()
        }
    }

    /**
     * Applies login state to the personal, transaction, referral and consume rows, the
     * subscription info card and the logout row. When logged out, the rows stay visible but dimmed
     * and unclickable, while the logout row is removed with GONE.
     */
    fun manageSectionStateByLoginState(isLogin: Boolean) {
        setPersonalInfoSectionByLoginState(isLogin)
        setMyTransactionSectionByLoginState(isLogin)
        setMyReferralSectionByLoginState(isLogin)
        setConsumeProductSectionByLoginState(isLogin)
        setSubscriptionInfoState(isLogin)
        binding.clLogoutSection.visibility =
            if (isLogin) View.VISIBLE else View.GONE
    }

    /**
     * A null URL does nothing. Otherwise it resets the loaded flag and gives the shared state a
     * LoadingController for this fragment. Inside run, the webView assignment targets the state's
     * field, not the fragment's, which is why the cookie call can read the same WebView back. A
     * MultiWebViewClient is then built from that state and installed.
     */
    fun manageShowingWebViewUrl(subscriptionUrl: String?) {
        subscriptionUrl?.let {
            customWebView.loaded = false
            webView.apply {
                val client = customWebView.run {
                    controller = LoadingController(this@ProfileFragment)
                    webView = this@apply
                    MultiWebViewClient(1, this)
                }
                CookieManager.getInstance().apply {
                    setAcceptCookie(true)
                    setAcceptThirdPartyCookies(customWebView.webView, true)
                }
                // Passing true also removes disk-cached files, so each load starts without cached
                // content.
                clearCache(true)
                setWebViewClient(client)

                settings.apply {
                    javaScriptEnabled = true
                    setPluginState(WebSettings.PluginState.ON)
                    domStorageEnabled = true
                    allowContentAccess = true
                    allowFileAccess = false
                    allowFileAccessFromFileURLs = false
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    defaultTextEncodingName = "utf-8"
                }
                loadUrl(it)
            }
        }
    }

    /**
     * A null model leaves the screen unchanged. Otherwise the container is hidden with GONE and
     * the error group shows the model's icon and message strings. The button is visible only when
     * hasRetryButton is true and is labelled with buttonText. The click listener set here replaces
     * any earlier one.
     */
    fun manageSubscriptionError(errorModel: ErrorModel?) {
        errorModel?.run {
            this@ProfileFragment.webViewContainer.visibility = View.GONE
            binding.layoutSubscription.apply {
                UiHelpers.show(gpSubscriptionError)
                fiSubscriptionError.text = getString(errorIcon)
                tvSubscriptionError.text = getString(errorMessage)
                btnSubscriptionErrorRetry.apply {
                    visibility = if (errorModel.hasRetryButton) View.VISIBLE else View.GONE
                    text = getString(errorModel.buttonText)
                }
                // Always the try-again glyph. A caller that wants no icon must call
                // getButtonDrawable(null) after this, as the browser mode does.
                getButtonDrawable(R.string.tryAgain)
                // Retry hides the error and keeps the WebView area hidden (its place kept) while the
                // view model reloads.
                btnSubscriptionErrorRetry.setOnClickListener {
                    UiHelpers.hide(binding.layoutSubscription.gpSubscriptionError)
                    UiHelpers.makeInvisible(binding.layoutSubscription.webViewContainer)
                    profileViewModel.retry()
                }
            }
        }
    }

    /**
     * A null URL does nothing. Otherwise it reuses the error panel for an open-in-browser message
     * and then removes the button icon. Only after that does it replace the click listener so the
     * button opens the URL through AppLinkHandler. Reversing these steps would leave the retry
     * listener from manageSubscriptionError in place.
     */
    fun manageSubscriptionInChromeMode(subscriptionUrl: String?) {
        subscriptionUrl?.let { url ->


            with(
                ErrorModel(
                    R.string.opening_in_browser,
                    R.string.subscription_description_in_browser,
                    R.string.open_in_browser,
                    true
                )
            ) {
                manageSubscriptionError(this)
                getButtonDrawable(null)
            }

            binding.layoutSubscription.btnSubscriptionErrorRetry.setOnClickListener {
                AppLinkHandler(requireContext()).openLink(url, requireContext())
            }

        }
    }

    /**
     * Logged in, the login group is hidden and the container and subscription group are shown;
     * logged out, the reverse. Returns the subscription binding so callers can chain further
     * changes.
     */
    fun manageSubscriptionSectionVisibilityByLoginState(isLogin: Boolean): LayoutProfileSubscriptionBinding {
        return binding.layoutSubscription.apply {
            gpLoginSection.visibility = if (!isLogin) View.VISIBLE else View.GONE
            webViewContainer.visibility =
                if (isLogin) View.VISIBLE else View.GONE
            gpSubscriptionSection.visibility =
                if (isLogin) View.VISIBLE else View.GONE
        }
    }

    /**
     * Passes the URL, which may be null, to PaymentDeepLinkHandler with null as the third argument
     * and returns whatever handleUri returns.
     */
    fun manageUri(validUrl: String?) =
        PaymentDeepLinkHandler(requireContext(), validUrl, null).handleUri()

    private fun observeLoginState() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // is not stacked up when the view is recreated. A new lambda object, with this fragment
        // and index 0, is built for each emission.
        profileViewModel.loginUiState.observe(viewLifecycleOwner) { ProfileFragmentObserverLambda(this, 0)(it) }
    }


    private fun observeLogoutState() {
        // Same pattern as the login observer, using index 1 for logout state.
        profileViewModel.logoutUiState.observe(viewLifecycleOwner) { ProfileFragmentObserverLambda(this, 1)(it) }
    }


    /**
     * The observer clears errors and creates the WebView before any URL loads, and applies the
     * error model last.
     */
    private fun observeSubscriptionState() {
        mViewModel.profileSubscriptionUiState.observe(viewLifecycleOwner) { ProfileFragmentObserverLambda(this, 2)(it) }
    }

    /**
     * Sends PaymentActivity the subscription target and the web_view_page fragment key. Unlike the
     * referral and transaction pages, no title extra is added.
     */
    private fun openLoginPage() {
        val intent = Intent(requireContext(), PaymentActivity::class.java).apply {
            putExtra(
                "url_target_key",
                DeepLinkTarget.SUBSCRIPTION
            )
            putExtra(
                "keyFragment",
                "web_view_page"
            )
        }
        requireContext().startActivity(intent)
    }

    private fun openWebViewMyReferralStatusPage() {
        val intent = Intent(requireActivity(), PaymentActivity::class.java).apply {
            putExtra(
                "url_target_key",
                DeepLinkTarget.REFERRAL
            )
            putExtra(
                "keyFragment",
                "web_view_page"
            )
            // The title extra is the only difference from the transaction page besides the target.
            putExtra("title", getString(R.string.my_referral_page_title))
        }
        requireActivity().startActivity(intent)

    }

    private fun openWebViewMyTransactionStatusPage() {
        val intent = Intent(requireActivity(), PaymentActivity::class.java).apply {
            putExtra(
                "url_target_key",
                DeepLinkTarget.MY_TRANSACTION
            )
            putExtra(
                "keyFragment",
                "web_view_page"
            )
            putExtra(
                "title",
                getString(R.string.my_transaction)
            )
        }
        requireActivity().startActivity(intent)

    }

    private fun openWebViewSubscriberStatusPage() {
        // Built and started from mContext, with no title extra.
        val intent = Intent(mContext, PaymentActivity::class.java).apply {
            putExtra(
                "url_target_key",
                DeepLinkTarget.SUBSCRIPTION_STATUS
            )
            putExtra(
                "keyFragment",
                "web_view_page"
            )
        }
        mContext.startActivity(intent)

    }

    private fun sendFirebaseLog(event: String) {
        // Every event from this screen is logged under the "Profile" category, with the literal
        // names given in setupListeners.
        PermissionEventUtils.logEvent("Profile", event)
    }

    private fun setConsumeProductSectionByLoginState(isLogin: Boolean) {
        binding.clConsumeProductSection.apply {
            isClickable = isLogin
            // Logged out, the row becomes unclickable and is drawn at 60% opacity. A performClick
            // call still reaches its listener.
            alpha = if (isLogin) 1.0f else 0.6f
        }
    }

    private fun setMyReferralSectionByLoginState(isLogin: Boolean) {
        binding.mcReferral.apply {
            isClickable = isLogin
            // The referral card dims to 0.4, lower than the 0.6 used by the other rows.
            alpha = if (isLogin) 1.0f else 0.4f
        }
    }

    private fun setMyTransactionSectionByLoginState(isLogin: Boolean) {
        binding.clMyTransactionsSection.apply {
            isClickable = isLogin
            alpha = if (isLogin) 1.0f else 0.6f
        }
    }

    private fun setPersonalInfoSectionByLoginState(isLogin: Boolean) {
        binding.clPersonalSection.apply {
            isClickable = isLogin
            alpha = if (isLogin) 1.0f else 0.6f
        }
    }

    private fun setSubscriptionInfoState(isLogin: Boolean) {
        // All three conditions must hold. For example, logged in but with the info hidden gives
        // GONE, not INVISIBLE.
        binding.cvSubscriptionInfo.visibility =
            if (isLogin && LicenseUtils.isSubscriptionInfoEnabled() && !LicenseUtils.isSubscriptionInfoHidden()) View.VISIBLE else View.GONE
    }

    /**
     * Most rows log an event and then navigate. The login button and the refresh icon both clear
     * the view model's last update time before acting. Refresh then requests the login state again
     * in place.
     */
    private fun setupListeners() {

        binding.clLogoutSection.setOnClickListener {
            logout()
        }

        binding.clPersonalSection.setOnClickListener {
            sendFirebaseLog("PersonalInformation")
            // Adds the personal info fragment on top through onSwitch, with a back stack entry, no
            // name and the animation flag false.
            onSwitch(PersonalInfoFragment.newInstance(false), true, null, false)
        }

        binding.cvSubscriptionInfo.setOnClickListener {
            sendFirebaseLog("subscription_info")
            openWebViewSubscriberStatusPage()
        }

        binding.clMyTransactionsSection.setOnClickListener {
            sendFirebaseLog("MyTransaction")
            openWebViewMyTransactionStatusPage()
        }

        binding.clMyTelralorSection.setOnClickListener {
            sendFirebaseLog("MyTelralor")
            startActivity(Intent(requireActivity(), TelralorActivity::class.java))
        }

        binding.clSavedSection.setOnClickListener {
            sendFirebaseLog("Bookmark")
            val bookmarkIntent = Intent(requireActivity(), NoteActivity::class.java)

            // NoteActivity is opened from two rows that differ only in re_type: 0 here, and 1 for
            // the personal content row.
            bookmarkIntent.putExtra(
                "re_type",
                0
            )

            startActivity(bookmarkIntent)
        }

        binding.clPersonalContentSection.setOnClickListener {
            sendFirebaseLog("Personallist")
            val intentPersonalNote = Intent(mContext, NoteActivity::class.java)
            intentPersonalNote.putExtra(
                "re_type", 1
            )
            mContext.startActivity(intentPersonalNote)
        }

        binding.clMyDownloadsSection.setOnClickListener {
            sendFirebaseLog("MyDownload")
            startActivity(
                Intent(
                    requireActivity(),
                    DownloadActivity::class.java
                )
            )
        }

        binding.clSupportSection.setOnClickListener {
            sendFirebaseLog("Support")
            startActivity(
                Intent(requireActivity(), SupportActivity::class.java)
            )
        }

        binding.layoutSubscription.btnLogin.setOnClickListener {
            sendFirebaseLog("Login")
            profileViewModel.clearLastTimeUpdate()
            openLoginPage()
        }

        binding.mcReferral.setOnClickListener {
            sendFirebaseLog("referral")
            openWebViewMyReferralStatusPage()
        }

        binding.clConsumeProductSection.setOnClickListener {
            sendFirebaseLog("CheckInactivepakages")
            checkUserHaveNotConsumedProduct()
        }

        binding.clSettingsSection.setOnClickListener {
            sendFirebaseLog("Setting")
            startActivity(
                Intent(requireActivity(), SettingActivity::class.java)
            )
        }

        binding.layoutSubscription.fiSubscriptionRefresh.setOnClickListener {
            sendFirebaseLog("UpdateSubscription")
            profileViewModel.clearLastTimeUpdate()
            profileViewModel.getLoginState()
        }

        // Opens the consume section directly when the fragment was launched with that action
        if (uriAction == ProfileAction.CONSUME.value) {
            binding.clConsumeProductSection.performClick()
        }
    }

    /**
     * Back presses and outside touches cannot cancel the dialog, and its cancel listener is empty.
     * If dialog is null, these settings are skipped.
     */
    private fun setupProgressDialog() {
        progressDialog = LoadingDialog(requireActivity()).apply {
            setMessage(mContext.getString(R.string.pleas_wait))
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setOnCancelListener { }
        }
    }

    private fun setupToolbar() {
        ToolbarBuilder().run {
            setView(binding.toolbar.root)
            title = getString(R.string.profile)
            homeEnabled = false
            build()
        }
    }

    private fun showProductConsume() {
        // The consume row keeps its place, with text formatted around the module title, only when
        // the version type is not 1 and StorageHelper reports it installed. Otherwise it is
        // removed, overriding the clickable and alpha values set from login state.
        if (AppSettings.getVersionType() != 1 &&
            StorageHelper.getInstance().isInstalled(requireActivity())
        ) {
            binding.tvSectionConsumeProduct.text = getString(
                R.string.check_inactive_packages, getString(R.string.module_title)
            )
        } else {
            binding.clConsumeProductSection.visibility = View.GONE
        }
    }

    private fun showProgressDialog() {
        progressDialog.show()
    }

    private fun showSelectInternetDialog() {
        // messageType is set to 2 again before every show, since the same lazily built dialog
        // instance is reused.
        selectInternetDialog.run {
            messageType = 2
            this.show2()
        }

    }

    override fun behaviorDialogCancelPressed(cancelled: Boolean) {
    }

    /**
     * When connected, it asks the view model to log out and shows the blocking progress dialog.
     * When offline, the internet dialog's retry comes back through
     * onRetryClickInDialogSelectInternet.
     */
    override fun behaviorDialogConfirmPressed(dialogId: Int) {
        if (NetworkUtils.isConnected(requireContext())) {
            profileViewModel.logout()
            showProgressDialog()
        } else
            showSelectInternetDialog()
    }

    override fun onCloseDialog() {
    }

    /**
     * Calls logout when the connection is back, without showing the progress dialog. If it is
     * still offline, the same dialog is shown again, and this can repeat for each retry.
     */
    override fun onRetryClickInDialogSelectInternet() {
        if (NetworkUtils.isConnected(requireContext()))
            profileViewModel.logout()
        else
            showSelectInternetDialog()
    }

    override fun onStart() {
        super.onStart()

        // Refreshed on every start, before the login state is requested again.
        AppSettings.needShowOldUI = LicenseUtils.shouldShowOldUI()

        mViewModel.getLoginState()
    }

    /**
     * Adds the fragment into flMainContent of the activity's manager, so this fragment stays
     * underneath. A back stack entry named fragmentName is made only when isAddToStack is true.
     * commit is asynchronous, so the new fragment appears after the current work finishes.
     */
    override fun onSwitch(
        fragment: Fragment,
        isAddToStack: Boolean,
        fragmentName: String?,
        withAnim: Boolean
    ) {
        val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        if (isAddToStack) {
            fragmentTransaction.addToBackStack(fragmentName)
        }
        fragmentTransaction.add(R.id.flMainContent, fragment, null)
        fragmentTransaction.commit()
    }
}
